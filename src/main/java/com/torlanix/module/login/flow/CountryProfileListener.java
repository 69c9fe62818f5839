/*
 * When the country picker reports a valid phone number, this listener asks PhoneCheckFragment to
 * show its yes/no confirm dialog. It passes a fixed tip string and the fragment's login presenter,
 * which runs code verification if the user confirms.
 */
package com.torlanix.module.login.flow;

import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.module.login.R;
import com.torlanix.module.login.country.CountryPresenterImpl;

final class CountryProfileListener implements CountryPresenterImpl.CountryPickListener {
    final PhoneCheckFragment phoneCheckFragment;

    CountryProfileListener(PhoneCheckFragment phoneCheckFragment) {
        this.phoneCheckFragment = phoneCheckFragment;
    }

    @Override
    public void onValidPhone(CountryProfile countryProfile, String phoneNumber) {
        phoneCheckFragment.showConfirmDialog(phoneCheckFragment.getString(R.string.login_fb_next_tip), phoneCheckFragment.phoneCheckPresenter);
    }
}
