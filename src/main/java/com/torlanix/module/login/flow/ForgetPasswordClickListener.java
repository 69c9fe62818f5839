/*
 * Handles the forgot-password link on the password screen. It logs an analytics button event,
 * hides the keyboard, then opens the fragment's forget-password dialog.
 */
package com.torlanix.module.login.flow;

import android.view.View;

import com.torlanix.module.login.R;
import com.torlanix.module.login.dialog.LoginUtils;

final class ForgetPasswordClickListener implements View.OnClickListener {
    final PasswordFragment passwordFragment;

    ForgetPasswordClickListener(PasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onClick(View v) {
        PasswordFragment.getTracker().track(
                passwordFragment.getString(R.string.ga_event_category_login_reg),
                passwordFragment.getString(R.string.ga_event_action_btn),
                passwordFragment.getString(R.string.ga_label_forget_passwd));
        // Uses hostActivity, which PasswordFragment sets in onAttach, and passwordInput, which it
        // sets in onActivityCreated. So this must not run before the fragment's view has been set
        // up.
        LoginUtils.hideKeyboard(passwordFragment.hostActivity, passwordFragment.passwordInput);
        passwordFragment.showForgetPasswordDialog(passwordFragment.hostActivity.getString(R.string.login_password_forget_passwd_dialog_tip));
    }
}
