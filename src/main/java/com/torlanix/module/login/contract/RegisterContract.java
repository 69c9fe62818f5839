/*
 * Declares the register screen's callbacks: whether the typed password passes its check, and four
 * error dialogs, each given the message to show.
 */
package com.torlanix.module.login.contract;

import com.torlanix.module.login.callback2.LoginPageListener;

/**
 * The register password screen as RegisterPresenter drives it with the register replies.
 */
public interface RegisterContract extends LoginPageListener {

    void onPasswordInputValid();

    void onPasswordInputInvalid();

    void showPasswordErrorDialog(String message);

    void showLoginErrorDialog(String message);

    void showAccountErrorDialog(String message);

    void showLoginFailureDialog(String message);
}
