/*
 * Submits the password screen. It logs an analytics button event, hides the keyboard, then hands
 * the country code, country profile id, phone and typed password to the fragment's
 * ResetPasswordCallback.
 */
package com.torlanix.module.login.flow;

import android.view.View;

import com.torlanix.module.login.R;
import com.torlanix.module.login.dialog.LoginUtils;

final class LoginClickListener implements View.OnClickListener {
    final PasswordFragment passwordFragment;

    LoginClickListener(PasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onClick(View v) {
        PasswordFragment.getTracker().track(
                passwordFragment.getString(R.string.ga_event_category_login_reg),
                passwordFragment.getString(R.string.ga_event_action_btn),
                passwordFragment.getString(R.string.ga_lable_login));
        LoginUtils.hideKeyboard(passwordFragment.hostActivity, passwordFragment.passwordInput);
        // The text is read at click time. PasswordTextWatcher only shows this button once the text
        // has at least six characters, so shorter input never reaches this point by a tap.
        String password = passwordFragment.passwordInput.getText();
        passwordFragment.presenter.resetByPhone(
                passwordFragment.countryCode,
                passwordFragment.countryProfileId,
                passwordFragment.cellPhone,
                password);
    }
}
