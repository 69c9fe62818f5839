/*
 * Sends a verification login through a LoginApi chosen by the caller and maps each result code to
 * a step on a PhoneCheckContract screen. The target's runtime type picks the code family: a
 * NullLoginApi is read with API303x codes and any other target with API311x codes. A TokenLoginApi
 * also changes the step name handed to sendVerifyCode. PhoneCheckSubscriber reads this presenter's
 * view and loginHelper fields to drive the same screen and completion helper. Each request is
 * added to the apiClient holder this presenter creates for itself.
 */
package com.torlanix.module.login.callback.impl;

import android.content.Context;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.contract.PhoneCheckContract;
import com.torlanix.module.login.contract.PhoneVerifyContract;
import com.torlanix.module.login.callback.CheckCodeCallback;
import com.torlanix.module.login.core.LoginCompletion;
import com.torlanix.module.login.facade.LoginUserHelper;
import com.torlanix.module.login.spec.LoginApi;
import com.torlanix.module.login.spec.request.NullLoginApi;
import com.torlanix.module.login.spec.request.TokenLoginApi;

/**
 * This class is a concrete implementation of {@link CheckCodeCallback}.
 * Main responsibility is to
 * 1) Interpret login api results
 * 2) Action on Views.
 */
public final class LoginPresenterImpl implements CheckCodeCallback {

    public PhoneCheckContract      view;
    public DisposableHolder apiClient = new DisposableHolder();
    public LoginApi loginTarget;
    LoginCompletion loginHelper;

    private Context                context;

    /**
     * The completion helper is built here from root, hasClientKey and the same view;
     * PhoneCheckSubscriber later calls trackLoginType on it.
     */
    public LoginPresenterImpl(Context context, int root, boolean hasClientKey, PhoneCheckContract view, LoginApi loginTarget) {
        this.context = context;
        this.view = view;
        this.loginTarget = loginTarget;
        this.loginHelper = new LoginCompletion(context, root, hasClientKey, view);
    }

    /**
     * Shows loading first; every handled result code hides it again, but a code outside the listed
     * ones still hides it because hideProgress runs before the code check.
     */
    @Override
    public void verifyCode(final String account, final int countryCode, final String token) {
        view.showProgress();
        // The login type is read from the LoginUserHelper singleton when each request is sent, not
        // fixed at construction, so a type change between calls affects the next request.
        apiClient.add(loginTarget.login(account, countryCode, token, LoginUserHelper.getInstance().getLoginType())
            .subscribeWith(new ErrorSubscriber() {
                @Override
                public void onNext(Object r) {
                    LoginReturnCode rcObj = (LoginReturnCode) r;
                    // loginTarget is a public field read when each result arrives, so the code
                    // family follows whatever target the field holds at that moment.
                    if (loginTarget instanceof NullLoginApi) {
                        view.hideProgress();
                        if ("API3031".equals(rcObj.ReturnCode)) {
                            // sendVerifyCode's boolean is false for API3031 and true for API3034;
                            // the same split holds for API3111 and API3114 below.
                            view.sendVerifyCode("Register", false);
                        } else if ("API3032".equals(rcObj.ReturnCode)) {
                            // API3032 passes the server's Message to setPhoneNumber rather than to
                            // an error display.
                            view.setPhoneNumber(rcObj.Message);
                        } else if ("API3033".equals(rcObj.ReturnCode)) {
                            // For API3033 the only visible effect is the hideProgress call above.
                            if (view instanceof PhoneVerifyContract) {
                                /* Nothing further to show */
                            }
                        } else if ("API3034".equals(rcObj.ReturnCode)) {
                            view.sendVerifyCode("Register", true);
                        } else if ("API3039".equals(rcObj.ReturnCode)) {
                            view.showErrorMessage(rcObj.Message);
                        }
                    } else {
                        view.hideProgress();
                        // For a TokenLoginApi the step name is its account field (the verify type the
                        // screen passed) instead of "Register".
                        if ("API3111".equals(rcObj.ReturnCode)) {
                            if (loginTarget instanceof TokenLoginApi) {
                                view.sendVerifyCode(((TokenLoginApi) loginTarget).account, false);
                            } else {
                                view.sendVerifyCode("Register", false);
                            }
                        } else if ("API3112".equals(rcObj.ReturnCode)) {
                            view.setPhoneNumber(rcObj.Message);
                        } else if ("API3113".equals(rcObj.ReturnCode)) {
                            // API3113 is the only code in either family that moves the screen on
                            // with openNextStep.
                            view.openNextStep();
                        } else if ("API3114".equals(rcObj.ReturnCode)) {
                            if (loginTarget instanceof TokenLoginApi) {
                                view.sendVerifyCode(((TokenLoginApi) loginTarget).account, true);
                            } else {
                                view.sendVerifyCode("Register", true);
                            }
                        } else if ("API3119".equals(rcObj.ReturnCode)) {
                            view.showErrorMessage(rcObj.Message);
                        }
                    }
                }
            }));
    }

}
