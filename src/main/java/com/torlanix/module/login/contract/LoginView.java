/*
 * Declares the callbacks a login presenter uses to drive a screen: loading on and off, a started
 * notice, one message method per kind of error, the account text, and the two prompts that choose
 * where the flow goes next.
 */
package com.torlanix.module.login.contract;

import com.torlanix.module.login.callback2.LoginPageListener;

/**
 * The account and third-party login page as AccountInfoPresenter and ThirdPartyLoginPresenter
 * drive it with their replies.
 */
public interface LoginView extends LoginPageListener {

    void showLoading();

    void hideLoading();

    void onLoginStarted();

    void showHint(String hint);

    void showErrorMessage(String message);

    void showAccountInfo(String data);

    void showAccountNotFound();

    void showAccountError(String message);

    void showBindingError(String message);

    void showLinkError(String message);

    void showInputError(String message);

    void showAuthError(String message);

    void showRegisterError(String message);

    void showNewAccountPrompt();

    void showRegisterPrompt();
}
