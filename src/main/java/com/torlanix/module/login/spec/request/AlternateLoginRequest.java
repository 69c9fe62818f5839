/*
 * Sends the caller's arguments plus the constructor's member type to
 * confirmTorlaNixMemberVerifyCode.
 */
package com.torlanix.module.login.spec.request;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public final class AlternateLoginRequest implements ThirdPartyLoginApi {

    private int memberType;

    public AlternateLoginRequest(int memberType) {
        this.memberType = memberType;
    }

    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType, String simpleVerify, String model,
            String osVersion) {
        // The order is account, parameter memberType, simpleVerify, field memberType, then
        // osVersion before model, which reverses the interface's last two.
        return TorlaNixApiClient.confirmTorlaNixMemberVerifyCode(account, memberType, simpleVerify, this.memberType,
                osVersion, model);
    }

}
