/*
 * Exposes the setting flags a settings screen needs by reading them through the environment's
 * PreferenceStore, and resolves string resources through the environment's context.
 */
package com.torlanix.settings;

import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.notify.item.SettingItem;

import java.util.ArrayList;
import java.util.List;

public final class SettingPresenter {
    List<SettingItem> items;
    List<SettingEntry> listeners = new ArrayList<>();

    private SettingEnvironment environment;
    NotifyProfileReturnCode profileReturnCode;

    public SettingPresenter(SettingEnvironment environment) {
        this.environment = environment;
    }

    /**
     * key is a string resource id, looked up in the resources of the environment's context.
     */
    String getString(int key) {
        return environment.context.getResources().getString(key);
    }

    PreferenceStore getPreferenceStore() {
        return environment.preferenceStore;
    }

    /**
     * None of these five keys gets a true default in getPreferenceBoolean, so each reads false
     * until stored; they are separate keys from the pref_email_ ones.
     */
    public final boolean isServReplyEnabled() {
        return PreferenceStore.getPreferenceBoolean("pref_serv_reply", environment.preferenceStore.prefs);
    }

    public final boolean isPromotionEnabled() {
        return PreferenceStore.getPreferenceBoolean("pref_promotion", environment.preferenceStore.prefs);
    }

    public final boolean isPriceDropEnabled() {
        return PreferenceStore.getPreferenceBoolean("pref_price_drop", environment.preferenceStore.prefs);
    }

    public final boolean isTradesOrderEnabled() {
        return PreferenceStore.getPreferenceBoolean("pref_trades_order", environment.preferenceStore.prefs);
    }

    public final boolean isEcouponEnabled() {
        return PreferenceStore.getPreferenceBoolean("pref_ecoupon", environment.preferenceStore.prefs);
    }

}
