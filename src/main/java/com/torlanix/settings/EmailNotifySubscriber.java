/*
 * Handles the reply to the email-notification settings fetch that
 * NotifySettingsPresenter.loadEmailNotify starts. The return code is matched against ApiErrorCode
 * regardless of case. On API0001 the whole data object is cached as JSON and its four flags are
 * copied into separate preference keys, then the callback reports success. On API0002 the server
 * message goes to the failure callback.
 */
package com.torlanix.settings;

import android.content.SharedPreferences;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.enums.ApiErrorCode;
import com.torlanix.data.model.notify.EmailNotification;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.webutil.CaseInsensitiveFinder;

final class EmailNotifySubscriber extends ErrorSubscriber {
    final NotifySettingsRepository repository;
    final NotifySettingsRepository.ResultCallback callback;


    EmailNotifySubscriber(NotifySettingsRepository repository, NotifySettingsRepository.ResultCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(Object obj) {
        EmailNotification emailNotification = (EmailNotification) obj;

        // Any return code other than these two, or API0001 with no data, ends without calling the
        // callback.
        ApiErrorCode apiErrorCode = CaseInsensitiveFinder.findIgnoreCase(emailNotification.getReturnCode(),
                ApiErrorCode.values());

        switch (apiErrorCode) {
            case API0001:
                if (emailNotification.getData() != null) {
                    SettingPresenter state = repository.state;
                    EmailNotificationData data = emailNotification.getData();
                    PreferenceStore preferenceStore = state.getPreferenceStore();
                    // updateEmailNotify later reads back and sends this JSON copy under
                    // pref_email_notify_data, so it must be stored next to the separate flags.
                    String json = ApiUrls.gson.toJson(data);
                    SharedPreferences.Editor editor = preferenceStore.prefs.edit();
                    editor.putString("pref_email_notify_data", json);
                    editor.putBoolean("pref_email_promotion", data.getIsEnableEDM());
                    editor.putBoolean("pref_email_price_drop", data.getIsEnablePriceReduction());
                    editor.putBoolean("pref_email_trades_order", data.getIsEnableTradesOrder());
                    editor.putBoolean("pref_sms_promote", data.getIsEnableEdmSMS());
                    // commit writes synchronously, so the flags are stored before onSuccess lets
                    // the view rebuild from them.
                    editor.commit();
                    callback.onSuccess();
                }
                break;
            case API0002:
                callback.onFailure(emailNotification.getMessagae());
                break;
        }
    }
}
