/*
 * Implements ThirdPartyLoginApi through confirmFacebookMemberPhoneDialVerify. The constructor's
 * member type and source are sent with every call, together with LoginUserHelper's current account
 * and fixed app and device labels.
 */
package com.torlanix.module.login.spec.request;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public final class PhoneRegisterRequest implements ThirdPartyLoginApi {

    private int memberType;
    private String source;

    public PhoneRegisterRequest(int memberType, String source) {
        this.memberType = memberType;
        this.source = source;
    }

    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType, String simpleVerify, String model,
            String osVersion) {
        // Model and osVersion are both ignored. getAccount returns null while LoginUserHelper has
        // no userStore, and that null is sent as is.
        return TorlaNixApiClient.confirmFacebookMemberPhoneDialVerify(account, memberType, simpleVerify,
                this.memberType, LoginUserHelper.getInstance().getAccount(), "AndroidApp", "Mobile", source);
    }

}
