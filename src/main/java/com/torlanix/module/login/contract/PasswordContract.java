package com.torlanix.module.login.contract;

import com.torlanix.module.login.callback2.LoginPageListener;

/**
 * The password screen as ResetPasswordPresenter drives it.
 */
public interface PasswordContract extends LoginPageListener {

    void showLoading();

    void hideLoading();

    void showPasswordRequired();

    void showPasswordError(String message);

    void showResetError(String message);

    void showMaxAttemptsReached();

    void showResetFailed(String message);

    void showResetOptions(boolean resetByPhone, boolean verified);
}
