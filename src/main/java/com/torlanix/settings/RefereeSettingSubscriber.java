/*
 * Handles the location referee settings reply. Only on API0001, it saves the login requirement and
 * passes the employee-column visibility and login flag to the callback. RefereeLoadedCallback
 * stores that visibility as the bind-staff flag.
 */
package com.torlanix.settings;

import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.enums.ApiErrorCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

final class RefereeSettingSubscriber extends ErrorSubscriber {
    final NotifySettingsRepository.RefereeSettingCallback callback;
    final NotifySettingsRepository repository;


    RefereeSettingSubscriber(NotifySettingsRepository repository, NotifySettingsRepository.RefereeSettingCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(Object json) {
        LocationRefereeSetting result = (LocationRefereeSetting) json;
        String returnCode = result.getReturnCode();
        if (ApiErrorCode.API0001.name().equals(returnCode)) {
            boolean isEmployeeColumnVisible = result.getIsEmployeeColumnVisible();
            boolean isRequireLogin = result.getIsRequireLogin();
            // Saved before the callback runs, so the stored login requirement is current even if
            // the callback ignores it.
            repository.state.getPreferenceStore().setNewRefereeLogin(isRequireLogin);

            callback.onRefereeSettingLoaded(isEmployeeColumnVisible, isRequireLogin);
        }
    }
}
