/*
 * Login screen hooks: show or hide loading, report login success or failure, and query the login
 * mode.
 */
package com.torlanix.module.login.core;

public interface LoginActions {

    void showLoading();
    void hideLoading();
    void onLoginSuccess();
    void onLoginFailed();

    String getLoginType();
    boolean isFacebookLogin();
    boolean isThirdPartyLogin();
    boolean isRegisterMode();

}
