/*
 * Reads the result of a phone check on behalf of a LoginPresenterImpl, driving that presenter's
 * view and completion helper. On API3101 it starts a second request, a Facebook member login built
 * from the account, login type and token held by the LoginUserHelper singleton. Only that second
 * result decides between handing off to the completion helper and showing an error. The other
 * handled codes hide progress, and API3109 also shows the server's message.
 */
package com.torlanix.module.login.callback.impl;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.type.LoginType;
import com.torlanix.module.login.contract.PhoneVerifyContract;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Continues with a Facebook member login on API3101.
 */
public final class PhoneCheckSubscriber extends ErrorSubscriber {

    final LoginPresenterImpl presenter;

    public PhoneCheckSubscriber(LoginPresenterImpl presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object r) {
        LoginReturnCode rcObj = (LoginReturnCode) r;
        LoginPresenterImpl p = this.presenter;
        if ("API3101".equals(rcObj.ReturnCode)) {
            /* Try Facebook member login */
            TorlaNixApiClient.loginFacebookMember(LoginUserHelper.getInstance()
                .getAccount(), LoginUserHelper.getInstance()
                .getLoginType(), "AndroidApp", "Mobile", LoginUserHelper.getInstance()
                .getToken())
                .subscribeWith(new ErrorSubscriber() {

                    @Override
                    public void onNext(Object r) {
                        LoginReturnCode rcObj = (LoginReturnCode) r;

                        if ("API3141".equals(rcObj.ReturnCode)) {
                            // Progress is left showing on API3141 while the completion helper
                            // takes over with the FacebookLogin type; only API3149 hides it and
                            // shows the message.
                            p.loginHelper.trackLoginType(LoginType.FacebookLogin);

                        } else if ("API3149".equals(rcObj.ReturnCode)) {
                            p.view.hideProgress();
                            p.view.showErrorMessage(rcObj.Message);
                        }
                    }
                });
        } else if ("API3102".equals(rcObj.ReturnCode)) {
            // API3102 and API3103 both do nothing beyond hiding progress.
            p.view.hideProgress();
            if (p.view instanceof PhoneVerifyContract) {
                /* Nothing further to show */
            }
        } else if ("API3103".equals(rcObj.ReturnCode)) {
            p.view.hideProgress();
            if (p.view instanceof PhoneVerifyContract) {
                /* Nothing further to show */
            }
        } else if ("API3109".equals(rcObj.ReturnCode)) {
            p.view.hideProgress();
            p.view.showErrorMessage(rcObj.Message);
        }
    }
}
