/*
 * Handles the push profile fetch reply. It caches the whole response in state.profileReturnCode,
 * which updateNotifyProfile later edits and resends. It copies each known profile type's switch
 * into its own preference key, then notifies the callback. Errors go through the base class and
 * then onError2.
 */
package com.torlanix.settings;

import android.content.SharedPreferences;

import com.torlanix.data.enums.NotificationType;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.settings.NotifySettingsRepository.ProfileCallback;

final class ProfileSubscriber extends ErrorSubscriber {
    final ProfileCallback callback;
    final NotifySettingsRepository repository;


    ProfileSubscriber(NotifySettingsRepository repository, ProfileCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(Object json) {
        NotifyProfileReturnCode entity = (NotifyProfileReturnCode) json;
        SettingPresenter state = repository.state;
        // Caching first is what lets updateNotifyProfile act once this reply has arrived.
        state.profileReturnCode = entity;

        SharedPreferences.Editor editor = state.getPreferenceStore().prefs.edit();
        // Types other than these five stay out of preferences but remain in the cached profile; if
        // a type appears twice, the last entry's value wins.
        for (NotifyProfile profile : entity.Data.APPPushProfileList) {
            if (profile.type.equals(NotificationType.Activity.name())) {
                editor.putBoolean("pref_promotion", profile.switchValue);
            } else if (profile.type.equals(NotificationType.TraceList.name())) {
                editor.putBoolean("pref_price_drop", profile.switchValue);
            } else if (profile.type.equals(NotificationType.TradesOrder.name())) {
                editor.putBoolean("pref_trades_order", profile.switchValue);
            } else if (profile.type.equals(NotificationType.ECoupon.name())) {
                editor.putBoolean("pref_ecoupon", profile.switchValue);
            } else if (profile.type.equals(NotificationType.CustomerService.name())) {
                editor.putBoolean("pref_serv_reply", profile.switchValue);
            }
        }
        // commit is synchronous, so the flags are stored before onSuccess starts the rebuild that
        // reads them.
        editor.commit();

        callback.onSuccess();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        callback.onError2();
    }
}
