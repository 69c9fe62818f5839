/*
 * The full call creates a TorlaNix member registration without any token.
 */
package com.torlanix.module.login.spec.request;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.spec.LoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public final class NullLoginApi implements LoginApi {

    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType, String password, int loginMode) {
        return TorlaNixApiClient.createTorlaNixMemberRegister(account, memberType, password, loginMode);
    }

    /**
     * Returns null instead of a Flowable, so callers must check before subscribing.
     */
    @Deprecated
    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType) {
        return null;
    }
}
