/*
 * Handles the register-status reply sent from LoginPresenter.registerWithCountry, and keeps the
 * picked country profile and phone so a matching code can open the password step with them.
 */
package com.torlanix.module.login.presenter;

import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.login.flow.PasswordFragment;

final class RegisterCountrySubscriber extends ErrorSubscriber {
    final LoginPresenter presenter;
    final CountryProfile profile;
    final String phone;

    RegisterCountrySubscriber(
            LoginPresenter presenter, final CountryProfile profile, final String phone) {
        this.presenter = presenter;
        this.profile = profile;
        this.phone = phone;
    }

    @Override
    public void onNext(Object returnedObject) {
        LoginReturnCode returnCode = (LoginReturnCode) returnedObject;
        // Progress is hidden before any code is checked, so every reply, including one with an
        // unmatched code, ends with the indicator hidden.
        this.presenter.onSecondaryClick();
        if ("API3021".equals(returnCode.ReturnCode)) {
            presenter.navigator.showFragment(PasswordFragment.newInstance(
                    profile.getCountryCode(), profile.getId(), phone));
        } else if ("API3022".equals(returnCode.ReturnCode)) {
            // API3022 and API3023 are handled alike, each showing the server message in a confirm
            // dialog.
            presenter.view.showConfirmDialog(returnCode.Message);
        } else if ("API3023".equals(returnCode.ReturnCode)) {
            this.presenter.view.showConfirmDialog(returnCode.Message);
        } else if ("API3029".equals(returnCode.ReturnCode)) {
            this.presenter.view.showInfoDialog(returnCode.Message);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Unlike the presenter's other subscribers, this hides the progress before the base error
        // handling runs.
        this.presenter.onSecondaryClick();
        super.onError(e);
    }
}
