/*
 * Binds LoginApi to the Facebook member register calls. The full call creates a registration with
 * the constructor's token placed first. The short call fetches register status and leaves the
 * token out.
 */
package com.torlanix.module.login.spec.request;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.login.spec.LoginApi;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;

public class DefaultLoginApi implements LoginApi {

    /**
     * Private and set only in the constructor, so subclasses cannot replace it.
     */
    private String token;

    public DefaultLoginApi(String token) {
        this.token = token;
    }

    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType, String password, int loginMode) {
        return TorlaNixApiClient.createFacebookMemberRegister(token, account, memberType, password, loginMode);
    }

    @Override
    public final Flowable<LoginReturnCode> login(String account, int memberType) {
        return TorlaNixApiClient.fetchFacebookMemberRegisterStatus(account, memberType);
    }

}
