/*
 * Supplies a ThirdPartyLoginApi whose login call confirms a phone dial verification through
 * TorlaNixApiClient. It mixes each call's arguments with a profile id, phone and country code
 * fixed at construction.
 */
package com.torlanix.module.login.flow;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public final class AppLoginRequest implements ThirdPartyLoginApi {

    private int profileId;
    private String cellPhone;
    String countryCode;

    public AppLoginRequest(int profileId,String countryCode,String cellPhone) {
        this.profileId = profileId;
        this.countryCode = countryCode;
        this.cellPhone = cellPhone;
    }

    @Override
    public Flowable<LoginReturnCode> login(String cellphone, int countryProfileId,
                           String countryCode, String loginToken, String pushToken) {
        // Sends the per-call cellphone, countryProfileId and countryCode first, then the stored
        // profileId and cellPhone, the fixed "AndroidApp" and "Mobile" strings, and the stored
        // countryCode last; loginToken and pushToken are not sent.
        return TorlaNixApiClient.confirmThirdpartyMemberPhoneDialVerify(cellphone,
                countryProfileId, countryCode, profileId, cellPhone

                ,"AndroidApp", "Mobile", this.countryCode);
    }


}
