/*
 * Loads the country list for a phone login form, keeps the current selection and checks the typed
 * phone against that country's regex. attach stores the view and starts a fetch.
 * CountryListCallback stores the list, picks a default country and pushes both into the view.
 * loadCountries repeats the fetch and then opens the dialog. validatePhone hands a valid number to
 * the CountryPickListener set through setPickListener.
 */
package com.torlanix.module.login.country;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.data.model.login.GetCountryProfileListResponse;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.webutil.TextUtils2;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final public class CountryPresenterImpl implements CountryContract.CountryPresenter {
    CountryContract.CountryView view;
    CountryProfile selectedCountry;
    List<CountryProfile> countries;
    private CountryPickListener pickListener;
    private final DisposableHolder disposables;
    private final CountryIdHolder countryIdHolder;

    @Override
    public void attach(CountryContract.CountryView view) {
        // The view is set before the fetch starts because the callback writes to it; the
        // subscription is kept in disposables.
        this.view = view;
        // load country profile list
        disposables.add(
                TorlaNixApiClient.fetchCountryProfileList(countryIdHolder.countryId)
                        .subscribeWith(new CountryListCallback()));
    }

    public CountryPresenterImpl(DisposableHolder disposables, CountryIdHolder countryIdHolder) {
        this.disposables = disposables;
        this.countryIdHolder = countryIdHolder;
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public String getPhone() {
        return view.getPhone();
    }

    /**
     * Both getters dereference selectedCountry, so a list must have loaded or setCountry must have
     * run first.
     */
    @Override
    public String getCountryCode() {
        return selectedCountry.getCountryCode();
    }

    @Override
    public int getCountryId() {
        return selectedCountry.getId();
    }

    @Override
    public void validatePhone() {
        String phone = view.getPhone();
        CountryProfile country = selectedCountry;
        boolean phoneValid;
        // Empty input is invalid. With no country, or an empty pattern, any non-empty input is
        // accepted. Otherwise the whole string must match; for example, \d{3} accepts 123 but
        // rejects 1234.
        if (TextUtils2.isEmpty(phone)) {
            phoneValid = false;
        } else if (country == null || TextUtils2.isEmpty(country.getPattern())) {
            phoneValid = true;
        } else {
            Pattern pattern = Pattern.compile(country.getPattern());
            Matcher matcher = pattern.matcher(phone);
            phoneValid = matcher.matches();
        }

        // No selection shows the label error, and an invalid number shows the format dialog; with
        // no selection and empty input, both appear. A valid result is dropped when no pick
        // listener is set.
        if (selectedCountry != null && phoneValid) {
            if (pickListener != null) {
                pickListener.onValidPhone(selectedCountry, phone);
            }
        } else {
            if (selectedCountry == null) {
                view.showPhoneError();
            }
            if (!phoneValid) {
                view.showFormatError();
            }
        }
    }

    @Override
    public void setCountry(CountryProfile country) {
        this.selectedCountry = country;
        // Re-renders with the stored list so the label shows the new choice.
        view.setCountries(countries, country);
    }

    @Override
    public void loadCountries() {
        disposables.add(
                TorlaNixApiClient.fetchCountryProfileList(countryIdHolder.countryId)
                        .subscribeWith(
                                new CountryListCallback() {
                                    @Override
                                    public void onNext(GetCountryProfileListResponse result) {
                                        // The base handling runs first, so countries and
                                        // selectedCountry are stored before the dialog reads them.
                                        super.onNext(result);
                                        view.showCountryDialog();
                                    }
                                }
                        ));
    }

    @Override
    public void setPickListener(CountryPickListener listener) {
        this.pickListener = listener;
    }

    private static CountryProfile findDefaultCountry(List<CountryProfile> country) {
        if (country == null || country.size() == 0) {
            return null;
        } else {
            for (CountryProfile p : country) {
                // Id 1 is preferred as the default; otherwise the first entry is used, and null is
                // returned for a null or empty list.
                if (p.getId() == 1) {
                    return p;
                }
            }
            return country.get(0);
        }
    }

    private class CountryListCallback extends ErrorSubscriber<GetCountryProfileListResponse> {
        @Override
        public void onNext(GetCountryProfileListResponse response) {
            // Only the API0001 return code with a non-empty list updates state. Any other response
            // just re-enables the label.
            if (ApiCode.API0001.name().equals(response.getReturnCode())) {
                List<CountryProfile> countryList = response.getData();
                if (countryList != null && countryList.size() > 0) {
                    countries = countryList;
                    selectedCountry = findDefaultCountry(countries);

                    // lock countrySelect if country only one.
                    if (countryList.size() == 1) {
                        // The picker view's setCountries also turns clicking off for a single
                        // entry.
                        view.setDropdownEnabled(false);
                    } else {
                        view.setDropdownEnabled(true);
                    }

                    view.setCountries(response.getData(), selectedCountry);
                    return;
                }
            }
            view.setDropdownEnabled(true);
        }

        @Override
        public void onError(Throwable e) {
            // A failed request likewise re-enables the label.
            super.onError(e);
            view.setDropdownEnabled(true);
        }
    }

    public interface CountryPickListener {
        void onValidPhone(CountryProfile country, String phone);
    }
}
