/*
 * Implements ThirdPartyLoginApi by asking the server to resend a verification code tagged
 * "ThirdpartyAuth", using the profile id given at construction.
 */
package com.torlanix.module.login.flow;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public final class ThirdPartyAuthLoginRequest implements ThirdPartyLoginApi {

    private int profileId;

    public ThirdPartyAuthLoginRequest(int profileId) {
        this.profileId = profileId;
    }

    /*
    * Third Party Login Request
    * */
    @Override
    public Flowable<LoginReturnCode> login(String cellphone, int countryProfileId,
                           String countryCode, String loginToken, String pushToken) {
        // Forwards cellphone, countryProfileId, countryCode, the stored profileId, the fixed tag
        // and loginToken; pushToken is not used.
        return TorlaNixApiClient.resendVerifyCode(cellphone,
                countryProfileId, countryCode, profileId, "ThirdpartyAuth", loginToken);
    }

}
