/*
 * Implements ThirdPartyLoginApi with the constructor's member type sent alongside the caller's,
 * and model placed last after the fixed label.
 */
package com.torlanix.module.login.spec.request;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

/**
 * Same resend call as FacebookLoginRequest, but labelled "TorlaNix"; osVersion is ignored.
 */
public final class TorlaNixLoginRequest implements ThirdPartyLoginApi {

    /**
     * Sent as the fourth argument after the caller's own memberType; the two values can differ.
     */
    private int memberType;

    public TorlaNixLoginRequest(int memberType) {
        this.memberType = memberType;
    }

    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType, String simpleVerify, String model,
            String osVersion) {
        return TorlaNixApiClient.resendVerifyCode(account, memberType, simpleVerify, this.memberType, "TorlaNix", model);
    }

}
