/*
 * Implements ThirdPartyLoginApi as a verify-code resend labelled "Facebook".
 */
package com.torlanix.module.login.spec.request;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public final class FacebookLoginRequest implements ThirdPartyLoginApi {

    private int memberType;

    public FacebookLoginRequest(int memberType) {
        this.memberType = memberType;
    }

    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType, String simpleVerify, String model,
            String osVersion) {
        // Passes model and drops osVersion. Both the memberType parameter and the constructor's
        // member type are sent, in that order.
        return TorlaNixApiClient.resendVerifyCode(account, memberType, simpleVerify, this.memberType, "Facebook", model);
    }
}
