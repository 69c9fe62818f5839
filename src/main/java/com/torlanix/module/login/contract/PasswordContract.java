/*
 * Declares what the password presenter can ask of its screen: progress, hints, several error
 * reports, and the move to reset password with its login and forgot-password flags.
 */
package com.torlanix.module.login.contract;

import com.torlanix.module.login.callback2.LoginPageListener;

/**
 * The password screen as ResetPasswordPresenter drives it.
 */
public interface PasswordContract extends LoginPageListener {

    void showProgress();

    void hideProgress();

    void showPasswordHint();

    void showError(String message);

    void reportInputFailure(String message);

    void showPasswordOverLimit();

    void showErrorAfterAnim(String message);

    void goToResetPassword(boolean isLogin, boolean isForgetPwd);
}
