/*
 * Receives the reply to an email-notification settings update. The message callback gets the
 * server message only when the return code is exactly API0002; every other code is ignored.
 */
package com.torlanix.settings;

import com.torlanix.data.enums.ApiErrorCode;
import com.torlanix.data.model.notify.UpdateEmailNotification;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

final class EmailNotifyUpdateSubscriber extends ErrorSubscriber {
    final NotifySettingsRepository repository;
    final NotifySettingsRepository.MessageCallback messageCallback;


    EmailNotifyUpdateSubscriber(NotifySettingsRepository repository,
                                NotifySettingsRepository.MessageCallback messageCallback) {
        this.repository = repository;
        this.messageCallback = messageCallback;
    }

    @Override
    public void onNext(Object obj) {

        UpdateEmailNotification uen = (UpdateEmailNotification) obj;

        String returnCode = uen.getReturnCode();
        // This check uses name() with equals, so unlike the fetch reply, a lower-case code would
        // not match.
        if (ApiErrorCode.API0002.name().equals(returnCode)) {
            messageCallback.onMessage((uen.getMessagae()));
        }
    }
}
