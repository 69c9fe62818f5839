/*
 * Counts taps on the password field's eye icon as an analytics button event and does nothing else.
 */
package com.torlanix.module.login.flow;

import com.torlanix.module.base.ui.AnimationInputLayout;
import com.torlanix.module.login.R;

final class EyeIconClickListener implements AnimationInputLayout.OnEyeClickListener {
    final PasswordFragment passwordFragment;

    EyeIconClickListener(PasswordFragment passwordFragment) {
        this.passwordFragment = passwordFragment;
    }

    @Override
    public void onEyeClicked() {
        // The three strings are read from the owning fragment's resources, so the fragment must
        // still be attached when the tap arrives.
        PasswordFragment.getTracker().track(
                passwordFragment.getString(R.string.ga_event_category_login_reg),
                passwordFragment.getString(R.string.ga_event_action_btn),
                passwordFragment.getString(R.string.ga_lable_login_with_eye_icon));
    }
}
