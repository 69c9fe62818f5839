/*
 * Keeps one flag in the app's shared preferences file through a singleton built on first use. The
 * setter writes the flag in the background with apply, and the getter reads it, defaulting to
 * false.
 */
package com.torlanix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the shop lets members log in through a third party's account.
 */
public final class ThirdpartyAuthPrefs {

    private static ThirdpartyAuthPrefs instance;

    public final SharedPreferences prefs;

    private ThirdpartyAuthPrefs(Context context) {
        prefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    public static synchronized ThirdpartyAuthPrefs getInstance(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, so the singleton does not
            // hold on to an activity.
            instance = new ThirdpartyAuthPrefs(context.getApplicationContext());
        }
        return instance;
    }

    public void setThirdpartyBasedAuthEnabled(boolean enabled) {
        prefs.edit().putBoolean("com.torlanix.thirdparty.auth.enabled", enabled).apply();
    }

    public boolean isThirdpartyBasedAuthEnabled() {
        return prefs.getBoolean("com.torlanix.thirdparty.auth.enabled", false);
    }
}
