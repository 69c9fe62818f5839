package com.torlanix.module.login.contract;

import com.torlanix.module.login.callback2.LoginPageListener;

/**
 * The phone check screen as LoginPresenterImpl and PhoneCheckSubscriber drive it with the check's
 * reply codes.
 */
public interface PhoneCheckContract extends LoginPageListener {

    void showLoading();

    void hideLoading();

    /**
     * Goes on to the given verify step (the step name, and whether the phone is known).
     */
    void showStep(String step, boolean flag);

    void showAlert(String message);

    void showError(String message);

    void showRetryDialog();
}
