/*
 * Handles the referee lookup reply. On API0001 it stores the referee's name and location name
 * under newrefereeName and newrefereeStore, then chooses which RefereeCallback method to call;
 * other codes do nothing.
 */
package com.torlanix.settings;

import com.torlanix.data.enums.ApiErrorCode;
import com.torlanix.data.model.referee.HasRefereeInfo;
import com.torlanix.data.model.referee.IsHasRefereeInfo;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

final class RefereeInfoSubscriber extends ErrorSubscriber {
    final NotifySettingsRepository repository;
    final boolean isWarningRefereeNoMan;
    final NotifySettingsRepository.RefereeCallback callback;


    RefereeInfoSubscriber(NotifySettingsRepository repository, boolean isWarningRefereeNoMan,
                          NotifySettingsRepository.RefereeCallback callback) {
        this.repository = repository;
        this.isWarningRefereeNoMan = isWarningRefereeNoMan;
        this.callback = callback;
    }

    @Override
    public void onNext(Object obj) {
        IsHasRefereeInfo refereeInfo = (IsHasRefereeInfo) obj;

        if (ApiErrorCode.API0001.toString().equals(refereeInfo.getReturnCode())) {
            HasRefereeInfo hasRefereeInfo = refereeInfo.getData();
            repository.state.getPreferenceStore().prefs.edit()
                    .putString("newrefereeName", hasRefereeInfo.getName())
                    .putString("newrefereeStore", hasRefereeInfo.getLocationName())
                    .commit();

            // onRefereeMissing runs only when the reply has no referee staff and the caller asked
            // for the warning. For example, isHasRefereeMan false with isWarningRefereeNoMan true
            // warns, while false with false still reports success.
            if (hasRefereeInfo.isHasRefereeMan()) {
                callback.onSuccess();
            } else if (isWarningRefereeNoMan) {
                callback.onRefereeMissing();
            } else {
                callback.onSuccess();
            }

        }
    }
}
