/*
 * Drives the notification settings screen. It starts network calls through TorlaNixApiClient, adds
 * each resulting subscriber to the repository's shared subscription holder, and turns callbacks
 * into view updates. Shared state lives in repository.state, a SettingPresenter whose preference
 * store holds the flags the subscribers write and buildSettingItems reads, so a fetch must finish
 * before a rebuild shows fresh values. Email settings go through a JSON copy kept in preferences:
 * loadEmailNotify stores it, and updateEmailNotify sends that stored copy back.
 */
package com.torlanix.settings;

import android.text.TextUtils;

import com.torlanix.AppSettings;
import com.torlanix.FeatureFlags;
import com.torlanix.R;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.notify.item.CheckableDetailItem;
import com.torlanix.notify.item.CheckableHintItem;
import com.torlanix.notify.item.CheckableInfoItem;
import com.torlanix.notify.item.CheckableLinkItem;
import com.torlanix.notify.item.CheckableNoteItem;
import com.torlanix.notify.item.CheckableSettingItem;
import com.torlanix.notify.item.CheckableSubtitleItem;
import com.torlanix.notify.item.CheckableTipItem;
import com.torlanix.notify.item.ChoiceSettingItem;
import com.torlanix.notify.item.DescriptionItem;
import com.torlanix.notify.item.EditableInfoItem;
import com.torlanix.notify.item.EditableSubtitleItem;
import com.torlanix.notify.item.EmptySettingItem;
import com.torlanix.notify.item.FooterItem;
import com.torlanix.notify.item.IconSettingItem;
import com.torlanix.notify.item.LongSubtitleItem;
import com.torlanix.notify.item.PlainSettingItem;
import com.torlanix.notify.item.ReadOnlyItem;
import com.torlanix.notify.item.SimpleSettingItem;
import com.torlanix.notify.item.SubtitleSettingItem;
import com.torlanix.notify.item.TitleSettingItem;

import java.util.ArrayList;

public final class NotifySettingsPresenter {

    /**
     * Receives every visible result; the callback classes in this package reach it directly
     * through this field.
     */
    NotifySettingsContract.NotifyViewListener view;
    NotifySettingsRepository repository;
    /**
     * Its preference store supplies the referee flags used by loadRefereeInfo and by
     * RefereeLoadedCallback.
     */
    SettingEnvironment settings;
    /**
     * Supplies the name sent with the referee lookup.
     */
    private AppSettings session;


    public NotifySettingsPresenter(NotifySettingsContract.NotifyViewListener view, NotifySettingsRepository repository,
                                   SettingEnvironment settings, AppSettings session) {
        this.view = view;
        this.repository = repository;
        this.settings = settings;
        this.session = session;
    }

    /**
     * Looks up referee information for the session name. If isWarningRefereeNoMan is true and the
     * reply reports no referee staff, the view gets the bind-staff flag from isNewRefereeBindMan.
     * Any other API0001 reply just refreshes the view. A return code other than API0001 triggers
     * neither callback.
     */
    public final void loadRefereeInfo(boolean isWarningRefereeNoMan) {
        String name = session.getName();
        boolean isNewRefereeLogin = settings.preferenceStore.isNewRefereeLogin();
        NotifySettingsRepository.RefereeCallback callback = new NotifySettingsRepository.RefereeCallback() {
            @Override
            public void onSuccess() {
                view.refreshView();
            }

            @Override
            public void onRefereeMissing() {
                view.setRefereeBindMan(settings.preferenceStore.isNewRefereeBindMan());
            }
        };
        // Each request's subscriber goes into repository.subscriptions, the same holder every call
        // in this class uses.
        repository.subscriptions.add(TorlaNixApiClient.fetchIsHasReferee(23556, name, isNewRefereeLogin)
                .subscribeWith(new RefereeInfoSubscriber(repository, isWarningRefereeNoMan, callback)));
    }

    /**
     * Fetches the email settings only for a logged-in user; when logged out, nothing is requested
     * and the view is not told. On success the preferences already hold the new flags, so
     * refreshView can rebuild from them.
     */
    public final void loadEmailNotify() {
        if (SettingEnvironment.isLoggedIn()) {
            NotifySettingsRepository.ResultCallback callback = new NotifySettingsRepository.ResultCallback() {
                @Override
                public void onSuccess() {
                    view.refreshView();
                }

                @Override
                public void onFailure(String message) {
                    view.showMessage(message);
                }
            };
            repository.subscriptions.add(TorlaNixApiClient.fetchEmailNotificationSetting(23556)
                    .subscribeWith(new EmailNotifySubscriber(repository, callback)));
        }
    }

    /**
     * Sends the cached email settings JSON back to the server, and sends nothing if the stored
     * string parses to null. Only an API0002 reply reaches showError.
     */
    void updateEmailNotify() {
        NotifySettingsRepository.MessageCallback callback = new NotifySettingsRepository.MessageCallback() {
            @Override
            public void onMessage(String message) {
                view.showError(message);
            }
        };
        String data = repository.state.getPreferenceStore().prefs.getString("pref_email_notify_data", "");
        EmailNotificationData emailNotificationData = ApiUrls.gson.fromJson(data, EmailNotificationData.class);

        if (emailNotificationData != null) {
            repository.subscriptions.add(TorlaNixApiClient.updateEmailNotificationSetting(23556,
                    emailNotificationData)
                    .subscribeWith(new EmailNotifyUpdateSubscriber(repository, callback)));
        }
    }

    /**
     * Rebuilds the whole item list each time, replacing state.items with a new list, then hands it
     * to the view. Push rows read their flags through SettingPresenter getters, while email and
     * SMS rows read the keys that EmailNotifySubscriber writes straight from preferences. The
     * order of adds is the display order.
     */
    public final void buildSettingItems() {
        SettingPresenter state = repository.state;
        state.items = new ArrayList<>();
        state.items.add(new DescriptionItem(state.getString(R.string.setting_notify_title)));
        state.items.add(new CheckableInfoItem(R.drawable.icon_common_sale, state.getString(R.string.setting_promotion_title),
                state.getString(R.string.setting_promotion_msg), state.isPromotionEnabled()));
        state.items.add(new CheckableLinkItem(R.drawable.icon_common_progress, state.getString(R.string.setting_trades_order_title),
                state.getString(R.string.setting_trades_order_msg), state.isTradesOrderEnabled()));
        state.items.add(new CheckableSettingItem(R.drawable.icon_common_pricedrop, state.getString(R.string.setting_price_drop_title),
                state.getString(R.string.setting_price_drop_msg), state.isPriceDropEnabled()));
        state.items.add(new CheckableSubtitleItem(R.drawable.icon_common_qa, state.getString(R.string.setting_qa_title),
                state.getString(R.string.setting_qa_msg), state.isServReplyEnabled()));
        // The e-coupon row appears only when this feature flag is on, so every row after it moves
        // down by one position.
        if (FeatureFlags.hasECoupon()) {
            state.items.add(new CheckableTipItem(R.drawable.icon_ecoupon_price, state.getString(R.string.setting_ecoupon_title),
                    state.getString(R.string.setting_ecoupon_msg), state.isEcouponEnabled()));
        }
        state.items.add(new ReadOnlyItem(state.getString(R.string.setting_email_notify_title)));
        state.items.add(new CheckableDetailItem(R.drawable.icon_common_sale, state.getString(R.string.setting_email_promotion_title),
                state.getString(R.string.setting_promotion_msg),
                PreferenceStore.getPreferenceBoolean("pref_email_promotion", state.getPreferenceStore().prefs)));
        state.items.add(new CheckableNoteItem(R.drawable.icon_common_progress, state.getString(R.string.setting_email_trades_order_title),
                state.getString(R.string.setting_trades_order_msg),
                PreferenceStore.getPreferenceBoolean("pref_email_trades_order", state.getPreferenceStore().prefs)));
        state.items.add(new CheckableHintItem(R.drawable.icon_common_pricedrop, state.getString(R.string.setting_email_price_drop_title),
                state.getString(R.string.setting_price_drop_msg),
                PreferenceStore.getPreferenceBoolean("pref_email_price_drop", state.getPreferenceStore().prefs)));
        state.items.add(new DescriptionItem(state.getString(R.string.setting_sms_notify_title)));
        state.items.add(new ChoiceSettingItem(R.drawable.icon_common_sale, state.getString(R.string.setting_sms_promote_title),
                state.getString(R.string.setting_sms_promote_msg),
                PreferenceStore.getPreferenceBoolean("pref_sms_promote", state.getPreferenceStore().prefs)));
        state.items.add(new EmptySettingItem());
        state.items.add(new FooterItem(state.getString(R.string.setting_other_title)));
        state.items.add(new SubtitleSettingItem(R.drawable.icon_common_currentversion, state.getString(R.string.setting_version_title), "2.33.5"));
        state.items.add(new EditableSubtitleItem(R.drawable.icon_common_rate, state.getString(R.string.setting_rating_title),
                state.getString(R.string.setting_rating_msg)));
        // With the referee feature on, a stored store name selects the detailed row. That row uses
        // the staff or no-staff message depending on whether a referee name exists. With no store
        // name, a generic row is shown instead. RefereeInfoSubscriber writes both values.
        if (FeatureFlags.hasReferee()) {
            String refereeStore = state.getPreferenceStore().prefs.getString("newrefereeStore", null);
            String refereeName = state.getPreferenceStore().prefs.getString("newrefereeName", null);
            if (!TextUtils.isEmpty(refereeStore)) {
                state.items.add(new EditableInfoItem(R.drawable.icon_common_recommend, state.getString(R.string.referee),
                        String.format(state.getString(TextUtils.isEmpty(refereeName) ? R.string.setting_referee_msg2_no_staff
                        : R.string.setting_referee_msg2), refereeStore, refereeName)));
            } else {
                state.items.add(new LongSubtitleItem(R.drawable.icon_common_recommend, state.getString(R.string.referee),
                        state.getString(R.string.setting_referee_msg1)));
            }
        }
        state.items.add(new TitleSettingItem(R.drawable.icon_common_privacy, state.getString(R.string.setting_privacy_announcement)));
        state.items.add(new PlainSettingItem(R.drawable.icon_common_service, state.getString(R.string.setting_service_announcement)));
        state.items.add(new SimpleSettingItem(R.drawable.icon_common_clean, state.getString(R.string.setting_clear_temp_title)));
        state.items.add(new IconSettingItem(R.drawable.icon_common_opensource, state.getString(R.string.setting_3rd_party_sorfware_notice)));
        view.showSettingItems(repository.state.items);
    }

    /**
     * For a logged-in user, makes two preference-store calls on pref_sms_promote, then sends the
     * cached email JSON through updateEmailNotify. A logged-out user gets onNotLoggedIn instead.
     */
    public final void refreshSettings() {
        if (SettingEnvironment.isLoggedIn()) {
            SettingPresenter state = repository.state;
            if (SettingEnvironment.isLoggedIn()) {
                PreferenceStore preferenceStore = state.getPreferenceStore();
                preferenceStore.togglePreference("pref_sms_promote", preferenceStore.prefs);
                preferenceStore.updateEmailNotifyPreference("pref_sms_promote", preferenceStore.prefs);
            }
            updateEmailNotify();
            // The early return keeps onNotLoggedIn from firing for logged-in users.
            return;
        }
        view.onNotLoggedIn();
    }
}
