/*
 * Reads and writes member and app identity values in the shared preferences file that CookieStore
 * also uses. Most accessors reopen the file when prefs is null, so reads keep working after the
 * public prefs field has been cleared.
 */
package com.torlanix;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.module.base.navigation.StringProvider;

/**
 * Application settings.
 */
public final class AppSettings implements StringProvider {

    public AppSettings() {
        initPreferences();
    }

    /**
     * Member Data
     */

    /**
     * 會員資料：卡號
     */
    public final Long getCardId() {
        // Returns -1 when no card id is stored; otherwise the stored value comes back as a boxed
        // Long.
        if (prefs == null) {
            initPreferences();
        }

        if (prefs.contains("com.login.member.member.cardid")) {
            return prefs.getLong("com.login.member.member.cardid", -1L);
        } else {
            return -1L;
        }
    }

    public final void setCardId(long cardId) {
        if (prefs == null) {
            initPreferences();
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("com.login.member.member.cardid", cardId);
        editor.apply();
    }

    /**
     * 會員資料：會員代碼
     */
    public final String getMemberCode() {
        // Yields an empty string when no member code has been stored.
        if (prefs == null) {
            initPreferences();
        }

        if (prefs.contains("com.login.member.member.code")) {
            return prefs.getString("com.login.member.member.code", "");
        } else {
            return "";
        }
    }

    /**
     * App GUID
     */
    @Override
    public final String getName() {
        // Supplies the stored app GUID as this StringProvider's name, or an empty string before
        // one is saved.
        if (prefs == null) {
            initPreferences();
        }

        if (prefs.contains("com.torlanix.app.guid")) {
            return prefs.getString("com.torlanix.app.guid", "");
        } else {
            return "";
        }
    }

    /**
     * SharedPreferences
     */

    public SharedPreferences prefs;

    /**
     * Opens the private preferences file; the constructor calls it, and so do accessors that find
     * prefs null.
     */
    public void initPreferences() {
        prefs = TorlaNixApp.getAppContext().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    public void saveString(String key, String value) {
        if (prefs == null) {
            initPreferences();
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply writes in the background, whereas saveGcmToken uses commit and writes
        // synchronously.
        editor.apply();
    }

    public void saveGcmToken(String token) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("com.torlanix.gcm.token", token);
        editor.commit();
    }

    /**
     * Package-private presence check for any key in the same file.
     */
    boolean hasKey(String key) {
        if (prefs == null) {
            initPreferences();
        }

        return prefs.contains(key);
    }
}
