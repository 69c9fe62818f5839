/*
 * Implements ThirdPartyLoginApi by confirming a third-party member's verify code. Each call's
 * phone and country values are combined with the profile id, third-party id and token fixed at
 * construction.
 */
package com.torlanix.module.login.flow;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public final class ThirdPartyLoginRequest implements ThirdPartyLoginApi {

    private int profileId;
    private String thirdPartyId;
    private String thirdPartyToken;

    public ThirdPartyLoginRequest(int profileId, String thirdPartyId, String thirdPartyToken) {
        this.profileId = profileId;
        this.thirdPartyId = thirdPartyId;
        this.thirdPartyToken = thirdPartyToken;
    }

    @Override
    public Flowable<LoginReturnCode> login(String cellphone, int countryProfileId, String countryCode, String loginToken, String pushToken) {
        // Sends the per-call cellphone, countryProfileId and countryCode, then the stored
        // profileId and thirdPartyToken, the per-call pushToken, the "AndroidApp" and "Mobile"
        // strings, and thirdPartyId last; loginToken is not sent.
        return TorlaNixApiClient.confirmThirdpartyMemberVerifyCode(cellphone, countryProfileId,
                countryCode, profileId, thirdPartyToken, pushToken, "AndroidApp", "Mobile", thirdPartyId);
    }
}
