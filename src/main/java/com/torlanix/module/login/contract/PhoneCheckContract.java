/*
 * Declares the replies a phone check can drive on its screen: progress, filling in the number, an
 * error message, and either the verify code step or the plain next step.
 */
package com.torlanix.module.login.contract;

import com.torlanix.module.login.callback2.LoginPageListener;

/**
 * The phone check screen as LoginPresenterImpl and PhoneCheckSubscriber drive it with the check's
 * reply codes.
 */
public interface PhoneCheckContract extends LoginPageListener {

    void showProgress();

    void hideProgress();

    /**
     * Goes on to the verify code step (the verify type, and whether the phone is known).
     */
    void sendVerifyCode(String verifyType, boolean isForgetPwd);

    void setPhoneNumber(String message);

    void showErrorMessage(String message);

    void openNextStep();
}
