/*
 * Keeps the password screen's buttons in step with the typed length: under six characters the
 * disabled button shows, otherwise the login button does.
 */
package com.torlanix.module.login.flow;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordTextWatcher implements TextWatcher {
    final PasswordFragment passwordFragment;

    PasswordTextWatcher(PasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Worked example: five characters keep login hidden, a sixth makes it appear, and deleting
        // back to five hides it again; this runs on every change, including deletions.
        if (s.length() < 6) {
            passwordFragment.disabledButton.setVisibility(View.VISIBLE);
            passwordFragment.loginButton.setVisibility(View.GONE);
        } else {
            passwordFragment.disabledButton.setVisibility(View.GONE);
            passwordFragment.loginButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
