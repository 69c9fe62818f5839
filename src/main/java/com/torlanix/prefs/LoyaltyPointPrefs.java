/*
 * Reads the loyalty point switch and returns false when a null context left prefs unset; the store
 * name matches the one QaServerPrefs opens, so both read one file.
 */
package com.torlanix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.AppConstants;

public final class LoyaltyPointPrefs {
    public SharedPreferences prefs;

    public LoyaltyPointPrefs(Context context) {
        if (context != null) {
            this.prefs = context.getSharedPreferences("com.torlanix.pref.key.qa.server.setting", Context.MODE_PRIVATE);
        }
    }

    public final boolean isLoyaltyPointEnabled() {
        if (prefs != null) {
            // An unset key falls back to AppConstants.enableSidebarFeature.
            return prefs.getBoolean("com.torlanix.loyalty.point_setting", AppConstants.enableSidebarFeature);
        }
        return false;
    }
}
