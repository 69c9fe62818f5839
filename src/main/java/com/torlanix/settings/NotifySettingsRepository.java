/*
 * Holds the environment, state and subscription holder that the notification presenter and
 * subscribers share, and sends push profile changes to the server. updateNotifyProfile reads the
 * current flag for one notification type from SettingPresenter and writes it into every matching
 * entry of the cached profile list. It then posts the whole cached profile. The callback
 * interfaces it and the subscribers use are declared here.
 */
package com.torlanix.settings;

import com.torlanix.data.enums.NotificationType;
import com.torlanix.data.model.notify.NotifyProfile;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;

public final class NotifySettingsRepository {

    SettingEnvironment session;
    SettingPresenter state;
    DisposableHolder subscriptions;


    public NotifySettingsRepository(SettingEnvironment session, SettingPresenter state, DisposableHolder subscriptions) {
        this.session = session;
        this.state = state;
        this.subscriptions = subscriptions;
    }

    /**
     * Does nothing until ProfileSubscriber has cached a profile in state.profileReturnCode. The
     * cached entries are changed in place, so the new value stays in memory even if the post
     * fails.
     */
    public final void updateNotifyProfile(final NotificationType type, final ErrorCallback callback) {
        final NotifyProfileReturnCode entity = state.profileReturnCode;
        if (entity == null) {
            return;
        }
        // A type with no case below is sent as false.
        boolean switchValue = false;
        switch (type) {
            case Activity:
                switchValue = state.isPromotionEnabled();
                break;
            case TraceList:
                switchValue = state.isPriceDropEnabled();
                break;
            case CustomerService:
                switchValue = state.isServReplyEnabled();
                break;
            case TradesOrder:
                switchValue = state.isTradesOrderEnabled();
                break;
            case ECoupon:
                switchValue = state.isEcouponEnabled();
                break;
        }

        for (NotifyProfile profile : entity.Data.APPPushProfileList) {
            // Matching compares each profile's type string to the enum constant's name, with case
            // counting.
            if (profile.type.equals(type.name())) {
                profile.switchValue = switchValue;
            }
        }

        subscriptions.add(TorlaNixApiClient.setAppPushProfileData(entity).subscribeWith(new ErrorSubscriber() {
            @Override
            public void onNext(Object json) { }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onError3();
            }
        }));
    }

    public interface RefereeSettingCallback {
        void onRefereeSettingLoaded(boolean isBindMan, boolean isRequireLogin);
    }

    public interface ProfileCallback {
        void onSuccess();

        void onError2();
    }

    public interface ResultCallback {
        void onSuccess();

        void onFailure(String message);
    }

    public interface MessageCallback {
        void onMessage(String message);
    }

    public interface ErrorCallback {
        void onError3();
    }

    public interface RefereeCallback {
        void onSuccess();

        void onRefereeMissing();
    }

}
