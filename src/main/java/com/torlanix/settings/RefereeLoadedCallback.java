/*
 * Handles the location referee settings. It records whether login is required and the bind-staff
 * flag. It then loads referee info if login is not required or the user is logged in; otherwise it
 * clears the stored referee name and store through the preference-store setters.
 */
package com.torlanix.settings;

import com.torlanix.TorlaNixApp;
import com.torlanix.settings.NotifySettingsRepository.RefereeSettingCallback;

final class RefereeLoadedCallback implements RefereeSettingCallback {
    final NotifySettingsPresenter presenter;


    RefereeLoadedCallback(NotifySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRefereeSettingLoaded(boolean isBindMan, boolean isRequireLogin) {
        presenter.settings.preferenceStore.setNewRefereeLogin(isRequireLogin);
        presenter.settings.preferenceStore.prefs.edit().putBoolean("newrefereebindman",
                isBindMan).commit();

        if (!isRequireLogin || TorlaNixApp.getAppComponent().getLoginManager().isLoggedIn()) {
            presenter.loadRefereeInfo(false);
        } else {
            presenter.settings.preferenceStore.setNewRefereeName("");
            presenter.settings.preferenceStore.setNewRefereeStore("");
        }
    }
}
