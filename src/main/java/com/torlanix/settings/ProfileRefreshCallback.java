/*
 * Rebuilds the presenter's setting items whether the push profile fetch succeeds or fails, so the
 * list is shown either way, from whatever preferences hold.
 */
package com.torlanix.settings;

import com.torlanix.settings.NotifySettingsRepository.ProfileCallback;

final class ProfileRefreshCallback implements ProfileCallback {
    final NotifySettingsPresenter presenter;


    ProfileRefreshCallback(NotifySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.buildSettingItems();
    }

    @Override
    public void onError2() {
        presenter.buildSettingItems();
    }
}
