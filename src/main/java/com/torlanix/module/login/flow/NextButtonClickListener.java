/*
 * Handles the Next button on the phone-check screen. It logs an analytics event, hides the
 * picker's keyboard and asks the country presenter to validate the entered phone.
 */
package com.torlanix.module.login.flow;

import android.view.View;

import com.torlanix.module.login.R;

final class NextButtonClickListener implements View.OnClickListener {
    final PhoneCheckFragment phoneCheckFragment;

    NextButtonClickListener(PhoneCheckFragment phoneCheckFragment) {
        this.phoneCheckFragment = phoneCheckFragment;
    }

    @Override
    public void onClick(View v) {
        PhoneCheckFragment.getTracker().track(
                phoneCheckFragment.getString(R.string.ga_event_category_login_reg),
                phoneCheckFragment.getString(R.string.ga_event_action_btn),
                phoneCheckFragment.getString(R.string.ga_label_fb_verify_cellphone));

        phoneCheckFragment.inputView.hideKeyboard();
        // Uses the presenter built in PhoneCheckFragment.onActivityCreated, which also holds the
        // CountryProfileListener that reacts to a valid phone.
        phoneCheckFragment.presenter.validatePhone();
    }
}
