/*
 * Declares the calls between the country picker view and its presenter. The view renders the
 * country list, the selection, the keyboard and errors, and gives back the typed phone; the
 * presenter loads countries, holds the selection and validates the phone. CountrySelectListener
 * carries a country tapped in the list back to the view.
 */
package com.torlanix.module.login.country;

import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.module.login.BasePresenter;

import java.util.List;

/**
 * Country contract between view and presenter
 */
public interface CountryContract {

    interface CountrySelectListener {
        void onCountrySelected(CountryProfile profile);
    }

    interface CountryView {
        void showCountryDialog();
        void setCountries(List<CountryProfile> countries, CountryProfile selection);
        void setDropdownEnabled(boolean enabled);
        void lockSelection(boolean locked);
        void showKeyboard();
        void hideKeyboard();
        void showPhoneError();
        void showFormatError();
        void showError(String errMsg);
        int getVisibility();
        void setVisibility(int visibility);
        String getPhone();
    }

    interface CountryPresenter extends BasePresenter<CountryView> {
        void loadCountries();
        String getPhone();
        String getCountryCode();
        void setCountry(CountryProfile country);
        int getCountryId();
        void showError(String message);
        void setPickListener(CountryPresenterImpl.CountryPickListener listener);
        void validatePhone();
    }
}
