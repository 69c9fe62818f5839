/*
 * Implements ThirdPartyLoginApi through confirmFacebookMemberVerifyCode. The constructor's member
 * type and source are sent with every call, together with the current account from LoginUserHelper
 * and fixed app and device labels.
 */
package com.torlanix.module.login.spec.request;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public final class AccountLoginRequest implements ThirdPartyLoginApi {

    private int memberType;
    private String source;

    public AccountLoginRequest(int memberType, String source) {
        this.memberType = memberType;
        this.source = source;
    }

    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType, String simpleVerify, String model,
            String osVersion) {
            // The memberType parameter and the field this.memberType are both sent. The model
            // argument is unused, and getAccount yields null while LoginUserHelper has no
            // userStore.
            return TorlaNixApiClient.confirmFacebookMemberVerifyCode(account, memberType, simpleVerify, this.memberType,
                    osVersion, LoginUserHelper.getInstance().getAccount(), "AndroidApp", "Mobile", source);
    }

}
