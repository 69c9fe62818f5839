package com.torlanix.module.login.contract;

import com.torlanix.module.login.callback2.LoginPageListener;

/**
 * The register password screen as RegisterPresenter drives it with the register replies.
 */
public interface RegisterContract extends LoginPageListener {

    void showLoading();

    void hideLoading();

    void showPasswordError(String message);

    void showCodeError(String message);

    void showPhoneExists(String message);

    void showServerError(String message);
}
