/*
 * Wraps one private SharedPreferences file with typed reads and writes for referee login fields,
 * flipped boolean flags and a JSON blob of email and SMS notification settings. Every write uses
 * commit, so each call blocks until the value is stored. getPreferenceBoolean supplies per-key
 * defaults and is shared by the toggle, the JSON update and callers in other classes.
 */
package com.torlanix.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.ApiUrls;

public class PreferenceStore {

    private static final String TAG = "b";

    /**
     * Package-visible so other classes in this package, such as SettingPresenter, read the same
     * file directly.
     */
    SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    public final boolean isNewRefereeLogin() {
        // Reads through the per-key defaults, so an unset value reads as false.
        return getPreferenceBoolean("newrefereelogin", this.prefs);
    }

    public final void setNewRefereeStore(String store) {
        this.prefs.edit().putString("newrefereeStore", store).commit();
    }

    public final void setNewRefereeName(String name) {
        this.prefs.edit().putString("newrefereeName", name).commit();
    }

    public final void setNewRefereeLogin(boolean value) {
        this.prefs.edit().putBoolean("newrefereelogin", value).commit();
    }

    public final boolean isNewRefereeBindMan() {
        return this.prefs.getBoolean("newrefereebindman", false);
    }

    /**
     * Flips the effective value, default included, so the first toggle of an unset email key
     * writes false because those keys default to true.
     */
    void togglePreference(String key, SharedPreferences sp) {
        boolean data = getPreferenceBoolean(key, sp);
        sp.edit().putBoolean(key, !data).commit();
    }

    /**
     * Copies the flag already stored under key into the matching field of the JSON object, so it
     * reflects a change only if the flag was written first. An unknown key changes no field but
     * still rewrites the blob; when nothing is stored, Gson parses the empty default to null and
     * nothing is written.
     */
    void updateEmailNotifyPreference(String key, final SharedPreferences sp) {
        String json = sp.getString("pref_email_notify_data", "");
        EmailNotificationData emailNotificationData = ApiUrls.gson.fromJson(json, EmailNotificationData.class);

        if (emailNotificationData != null) {
            switch (key) {
                case "pref_email_promotion":
                    emailNotificationData.setIsEnableEDM(getPreferenceBoolean(key, sp));
                    break;
                case "pref_email_price_drop":
                    emailNotificationData.setIsEnablePriceReduction(getPreferenceBoolean(key, sp));
                    break;
                case "pref_email_trades_order":
                    emailNotificationData.setIsEnableTradesOrder(getPreferenceBoolean(key, sp));
                    break;
                case "pref_sms_promote":
                    emailNotificationData.setIsEnableEdmSMS(getPreferenceBoolean(key, sp));
                    break;
            }
            String emailNotifyJson = ApiUrls.gson.toJson(emailNotificationData);
            sp.edit().putString("pref_email_notify_data", emailNotifyJson).commit();
        }
    }

    /**
     * The three pref_email_ keys default to true and every other key, pref_sms_promote included,
     * defaults to false; a non-boolean value under any key reads as false, even for those three.
     */
    static boolean getPreferenceBoolean(final String key, final SharedPreferences sp) {
        try {
            switch (key) {
                case "pref_email_promotion":
                case "pref_email_price_drop":
                case "pref_email_trades_order":
                    return sp.getBoolean(key, true);
                default:
                    return sp.getBoolean(key, false);
            }
        } catch (ClassCastException e) {
            // the value stored under this key is not a boolean
        }
        return false;
    }
}
