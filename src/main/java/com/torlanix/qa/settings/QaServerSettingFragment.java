/*
 * Shows and edits QA-only settings: a server number and switches for loyalty points, coupon point
 * exchange and CMS color. onCreateView binds the widgets, builds a presenter that owns the
 * preference holders, points the presenter's view back at this fragment, wires the save button,
 * then fills the widgets from stored values. On save, the three switches are written first and
 * unconditionally, and the server number is written last only when it parses as a positive int;
 * only that final path shows the success toast. The CMS color flag is kept both in preferences and
 * in a cached field on the CmsPreferences singleton.
 */
package com.torlanix.qa.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import com.torlanix.AppResources;
import com.torlanix.module.base.appinfo.CrashlyticsLogger;
import com.torlanix.module.base.config.CmsPreferences;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.screen.BaseFragment;
import com.torlanix.prefs.CouponPointExchangePrefs;
import com.torlanix.prefs.LoyaltyPointPrefs;
import com.torlanix.webutil.Logger;

public class QaServerSettingFragment extends BaseFragment implements QaServerSettingContract.View2 {

    private EditText serverNumberInput;
    private Button saveButton;
    private QaServerSettingPresenter presenter;
    private Switch loyaltyPointSwitch;
    private Switch couponPointSwitch;
    private Switch cmsColorSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutResource.settings_qa_server_setting_fragment, container, false);

        serverNumberInput = (EditText) view.findViewById(AppResources.IdResource.qa_server_setting_server_number);
        saveButton = (Button) view.findViewById(AppResources.IdResource.qa_server_setting_button);
        loyaltyPointSwitch = (Switch) view.findViewById(AppResources.IdResource.loyalty_point_switch);
        couponPointSwitch = (Switch) view.findViewById(AppResources.IdResource.coupon_point_exchange_switch);
        cmsColorSwitch = (Switch) view.findViewById(AppResources.IdResource.cms_color_switch);

        presenter = new QaServerSettingPresenter(getContext());
        // Must be set before the listener fires or the widgets are filled below, since both call
        // back through presenter.view.
        presenter.view = this;

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                boolean loyaltyPointEnabled = loyaltyPointSwitch.isChecked();
                LoyaltyPointPrefs loyaltyPointPrefs = presenter.loyaltyPointSettings;
                // When the holder has no backing store the loyalty value is dropped without
                // notice; commit writes synchronously before the next setting is handled.
                if (loyaltyPointPrefs.prefs != null) {
                    loyaltyPointPrefs.prefs.edit().putBoolean("com.torlanix.loyalty.point_setting", loyaltyPointEnabled).commit();
                }

                boolean couponPointExchangeEnabled = couponPointSwitch.isChecked();
                CouponPointExchangePrefs couponPointExchangePrefs = presenter.couponPointSettings;
                if (couponPointExchangePrefs.prefs != null) {
                    couponPointExchangePrefs.prefs.edit().putBoolean("com.torlanix.coupon.point_exchange_setting", couponPointExchangeEnabled).commit();
                }

                boolean cmsColorEnabled = cmsColorSwitch.isChecked();
                CmsPreferences cmsPreferences = CmsPreferences.getInstance();
                Boolean hasCmsColor = cmsColorEnabled;
                if (hasCmsColor == null) {
                    CrashlyticsLogger.logCmsConfigError("CMS color enable state get null");
                } else {
                    // Persists the flag and updates the singleton's cached copy together, so later
                    // reads of hasCmsColor see the new value without reloading.
                    cmsPreferences.preferences.edit().putBoolean("com.torlanix.cms.hasCmsColor", hasCmsColor).commit();
                    cmsPreferences.hasCmsColor = hasCmsColor;
                }

                String number = serverNumberInput.getText().toString();
                // An empty field stops here with no message, but the three switches above are
                // already saved by this point.
                if (number.isEmpty()) {
                    return;
                }

                // Non-numeric or out-of-range text is rejected without any message.
                int n;
                try {
                    n = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    return;
                }
                // Zero and negatives are rejected as well: "0" or "-3" leave the stored number
                // unchanged.
                if (n <= 0) {
                    return;
                }

                // Reached only for a positive int such as 12, which is stored and then confirmed
                // by a toast.
                presenter.serverSettings.prefs.edit().putInt("com.torlanix.qa_server_setting", n).commit();
                presenter.view.showSaveSuccessMessage();
            }
        });

        // Show the stored settings
        presenter.view.setServerNumber(presenter.serverSettings.getQaServerSetting());
        presenter.view.setLoyaltyPointChecked(presenter.loyaltyPointSettings.isLoyaltyPointEnabled());
        presenter.view.setCouponPointExchangeChecked(presenter.couponPointSettings.isPointExchangeEnabled());

        CmsPreferences cmsPreferences = CmsPreferences.getInstance();
        // Loads the cached flag from preferences once, defaulting to false when nothing was saved
        // yet.
        if (cmsPreferences.hasCmsColor == null) {
            cmsPreferences.hasCmsColor = cmsPreferences.preferences.getBoolean("com.torlanix.cms.hasCmsColor", false);
        }
        // The switch shows checked only when the flag and hasCms() both hold, so a saved true can
        // still display unchecked.
        presenter.view.setCmsColorChecked(cmsPreferences.hasCmsColor && cmsPreferences.hasCms());
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Passes false for both flags to the controller made by createMenuController.
        menuController.updateVisibility(false, false);
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }

    @Override
    public final void setServerNumber(int number) {
        // The stored int is shown as decimal text, e.g. 7 becomes "7".
        serverNumberInput.setText(Integer.toString(number));
    }

    @Override
    public final void showSaveSuccessMessage() {
        Logger.showToast(this.getContext(),
                this.getContext().getResources().getString(AppResources.AppStringIds.settings_save_qa_server_setting_success_message));
    }

    @Override
    public final void setLoyaltyPointChecked(boolean loyaltyPointEnabled) {
        loyaltyPointSwitch.setChecked(loyaltyPointEnabled);
    }

    @Override
    public final void setCouponPointExchangeChecked(boolean couponPointExchangeEnabled) {
        couponPointSwitch.setChecked(couponPointExchangeEnabled);
    }

    @Override
    public final void setCmsColorChecked(boolean hasCmsColor) {
        cmsColorSwitch.setChecked(hasCmsColor);
    }
}
