/*
 * Binds a login screen's country code label and phone field to a country presenter, and shows a
 * dialog listing countries to pick from. The constructor wires the phone field's Done action to
 * presenter.validatePhone. A tap on the label calls presenter.loadCountries when no list or
 * selection is held yet, and showCountryDialog otherwise. The presenter pushes the list and
 * selection in through setCountries and the label's state through setDropdownEnabled. The nested
 * CountryDialog, CountryListAdapter and CountryItemHolder build the list and send a tapped country
 * to presenter.setCountry, which calls setCountries again.
 */
package com.torlanix.module.login.country;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.VisibleForTesting;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.ResourceStyleable;
import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.module.base.ui.AnimationInputLayout;
import com.torlanix.module.login.LoginResources;
import com.torlanix.module.login.dialog.AlertDialogs;
import com.torlanix.module.login.dialog.LoginUtils;

import java.util.List;

final public class CountryPickerView implements CountryContract.CountryView {
    final CountryContract.CountryPresenter presenter;
    @VisibleForTesting CountryDialog countryDialog;
    /**
     * Both fields are replaced on each showCountryDialog call. The dialog listeners read dialog
     * when they are clicked, not when they are created, so they check it for null.
     */
    @VisibleForTesting AlertDialog dialog;
    /**
     * Written only by setCountries. The label's click handler treats null here, or a null or empty
     * countries list, as not loaded yet and requests a reload.
     */
    CountryProfile selectedCountry;
    List<CountryProfile> countries;
    private final Context context;
    final AnimationInputLayout phoneInput;
    final TextView countryCodeView;
    private final View rootView;
    /**
     * Set by lockSelection; while it is true, setDropdownEnabled keeps the label unclickable
     * whatever it is passed.
     */
    private boolean selectionLocked = false;

    public CountryPickerView(final CountryContract.CountryPresenter presenter, final View rootView) {
        this.presenter = presenter;
        context = rootView.getContext();
        this.rootView = rootView;
        phoneInput = (AnimationInputLayout) rootView.findViewById(LoginResources.id.id_et_phone);
        countryCodeView = (TextView) rootView.findViewById(LoginResources.id.id_tv_country_code);
        countryCodeView.setBackgroundResource(ResourceStyleable.drawable.bg_login_input_phone_et);
        countryCodeView.setTextColor(
                ContextCompat.getColor(context,
                        AppResources.ColorRes.phone_number_input_text_place_holder)
        );
        countryCodeView.setClickable(false);

        phoneInput.setOnEditListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action validates and consumes the event; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.validatePhone();
                } else {
                    return false;
                }
                return true;
            }
        });

        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);

        countryCodeView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With nothing to show, the label is disabled and a reload is requested;
                        // the presenter's loadCountries opens the dialog itself once its response
                        // has been handled.
                        if (countries == null || countries.size() == 0 || selectedCountry == null) {
                            countryCodeView.setClickable(false);
                            presenter.loadCountries();
                        } else {
                            showCountryDialog();
                        }
                    }
                }
        );
    }

    @Override
    public void showCountryDialog() {
        // Inflated with no parent because the AlertDialog built below hosts the view.
        View rootView = LayoutInflater.from(context)
                .inflate(LoginResources.layout.login_dialog_select_country,
                        null);
        // Builds a new dialog around countries and selectedCountry as they are now, so
        // setCountries must have run first.
        countryDialog = new CountryDialog(
                rootView,
                countries,
                selectedCountry,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hide dialog
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                },
                new CountryContract.CountrySelectListener() {
                    @Override
                    public void onCountrySelected(CountryProfile profile) {
                        // Clears any error state left on the phone field before the presenter
                        // applies the new country, which comes back here through setCountries.
                        phoneInput.setNormalState();

                        presenter.setCountry(profile);
                        // hide dialog
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
        );

        // show dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(countryDialog.rootView);
        // show() both creates and displays the dialog; keeping it lets the close and select
        // listeners dismiss it later.
        dialog = builder.show();
    }

    @Override
    public void setCountries(List<CountryProfile> countries, CountryProfile selection) {
        this.countries = countries;
        this.selectedCountry = selection;

        // The label is the alias code, a plus sign and the country code; for example, alias "AB"
        // and code "12" give "AB+12". selection must not be null.
        countryCodeView.setText(selection.getAliasCode() + "+" + selection.getCountryCode());

        // disable country selection for single country
        if (countries.size() == 1) {
            // Only turns clicking off here; for a list of two or more entries the clickable state
            // is left to setDropdownEnabled.
            countryCodeView.setClickable(false);
        }
    }

    @Override
    public void setDropdownEnabled(boolean enabled) {
        // A lock overrides the argument: for example, locked true with enabled true still yields
        // an unclickable, greyed label with no icon.
        boolean isDisplayClickable = !selectionLocked && enabled;
        countryCodeView.setClickable(isDisplayClickable);

        if (isDisplayClickable) {
            countryCodeView.setTextColor(Color.BLACK);
            Drawable drawable;
            // On API 21 and up the framework getDrawable is called directly; older versions go
            // through ContextCompat.
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = context.getDrawable(LoginResources.drawable.ic_icon_dropdown);
            } else {
                drawable = ContextCompat.getDrawable(context, LoginResources.drawable.ic_icon_dropdown);
            }
            // The dropdown icon sits right of the text as the clickable cue; the disabled branch
            // removes it.
            countryCodeView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            countryCodeView.setTextColor(
                    ContextCompat.getColor(context,
                            AppResources.ColorRes.phone_number_input_text_disable_color)
            );
            countryCodeView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Only records the flag; the label's look and clickability change on the next
     * setDropdownEnabled call.
     */
    @Override
    public void lockSelection(boolean locked) {
        // The selection is locked or unlocked according to the argument passed.
        selectionLocked = locked;
    }

    @Override
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the soft keyboard up until it is closed explicitly, for instance by
        // hideKeyboard.
        imm.showSoftInput(phoneInput, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void hideKeyboard() {
        LoginUtils.hideKeyboard(context, phoneInput);
    }

    @Override
    public void showPhoneError() {
        // Marks only the country code label, with the error background and red text; the phone
        // field is left unchanged.
        countryCodeView.setBackgroundResource(ResourceStyleable.drawable.bg_login_input_phone_error_et);
        countryCodeView.setTextColor(Color.RED);
    }

    @Override
    public void showFormatError() {
        // Confirm dialog with an empty title, the format tip as its message, a button that only
        // dismisses it and no second listener; the phone field then switches to its error state.
        AlertDialogs.showConfirmDialog(
                context,
                "",
                context.getResources().getString(
                        LoginResources.string.login_main_cellphone_format_error_tip),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                null);

        phoneInput.setErrorState();
    }

    @Override
    public void showError(String errMsg) {
        // The same dialog and error state as showFormatError, but with the caller's message.
        AlertDialogs.showConfirmDialog(
                context,
                "",
                errMsg,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                null);

        phoneInput.setErrorState();
    }

    @Override
    public int getVisibility() {
        // Visibility is read and set on the whole root view passed to the constructor, using
        // View's visibility constants.
        return rootView.getVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        this.rootView.setVisibility(visibility);
    }

    @Override
    public String getPhone() {
        return phoneInput.getText();
    }

    /**
     * Linear search by id. It returns 0 when no entry matches, including for an empty list, so the
     * dialog then starts at the top. country must not be null.
     */
    private static int findCountryIndex(List<CountryProfile> countries, CountryProfile country) {
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getId() == country.getId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Wires the inflated dialog layout's close button and country list; it holds no state beyond
     * these views.
     */
    final static class CountryDialog {
        final View rootView;
        final TextView closeButton;
        final RecyclerView countryList;

        private CountryDialog(
                View rootView,
                List<CountryProfile> countries,
                CountryProfile selection,
                View.OnClickListener closeListener,
                CountryContract.CountrySelectListener selectListener
        ) {
            this.rootView = rootView;

            this.closeButton = (TextView) rootView.findViewById(
                    LoginResources.id.login_country_list_dialog_close);
            this.closeButton.setOnClickListener(closeListener);

            this.countryList = (RecyclerView) rootView.findViewById(
                    LoginResources.id.login_coutry_list_dialog_list);
            this.countryList.setHasFixedSize(true);
            this.countryList.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            this.countryList.setAdapter(
                    new CountryListAdapter(
                            rootView.getContext(),
                            countries,
                            selection,
                            selectListener
                    )
            );

            // Opens the list scrolled to the selected country, found by findCountryIndex.
            this.countryList.scrollToPosition(findCountryIndex(countries, selection));
        }
    }

    @VisibleForTesting
    static final class CountryListAdapter extends RecyclerView.Adapter {
        private final List<CountryProfile> countries;
        private final CountryProfile selectedCountry;
        private final CountryContract.CountrySelectListener listener;
        private final LayoutInflater inflater;

        @VisibleForTesting
        CountryListAdapter(
                Context context,
                List<CountryProfile> countries,
                CountryProfile selectedCountry,
                CountryContract.CountrySelectListener listener) {
            this.countries = countries;
            this.selectedCountry = selectedCountry;
            this.listener = listener;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            return this.countries.size();
        }

        @Override
        public int getItemViewType(int position) {
            CountryProfile country = countries.get(position);
            // Entries are compared by id, not by object identity. Type 1 marks the selected entry,
            // which gets its own layout in onCreateViewHolder. selectedCountry must not be null.
            if (country.getId() == selectedCountry.getId()) {
                return 1;
            } else {
                return 0;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = null;
            if (viewType == 1) {
                root = this.inflater.inflate(
                        LoginResources.layout.login_country_list_item_selected,
                        parent, false);
            } else {
                root = this.inflater.inflate(
                        LoginResources.layout.login_country_list_item_unselected,
                        parent, false);
            }
            CountryItemHolder holder = new CountryItemHolder(root, listener);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CountryItemHolder h = (CountryItemHolder) holder;

            final CountryProfile country = countries.get(position);

            // Reassigned on every bind because a holder is reused for other positions; the click
            // listener reads it at tap time.
            h.country = countries.get(position);
            // The label is the English name, the name, then a plus sign and the code; for example,
            // "Aland", "Bland" and "12" give "Aland Bland +12".
            h.label.setText(
                    country.getEnglishName() + " "
                    + country.getName() + " +"
                    + country.getCountryCode()
            );
        }
    }

    @VisibleForTesting
    final static class CountryItemHolder extends RecyclerView.ViewHolder {
        CountryProfile country;
        @VisibleForTesting TextView label;

        @VisibleForTesting
        CountryItemHolder(View root, final CountryContract.CountrySelectListener listener) {
            super(root);
            // The cast requires both item layouts to have a TextView as their root.
            this.label = (TextView) root;

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the country bound most recently, so a recycled row delivers its
                    // current entry.
                    listener.onCountrySelected(country);
                }
            });
        }
    }
}
