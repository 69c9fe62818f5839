/*
 * Confirms the phone dial verification through confirmTorlaNixMemberPhoneDialVerify, adding the
 * constructor's member type.
 */
package com.torlanix.module.login.spec.request;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.spec.ThirdPartyLoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public final class SimpleLoginRequest implements ThirdPartyLoginApi {

    private int memberType;

    public SimpleLoginRequest(int memberType) {
        this.memberType = memberType;
    }

    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType, String simpleVerify, String model,
            String osVersion) {
        // Passes model last and ignores osVersion. The parameter memberType goes second, and the
        // field goes fourth.
        return TorlaNixApiClient.confirmTorlaNixMemberPhoneDialVerify(account, memberType, simpleVerify,
                this.memberType, model);
    }

}
