/*
 * Reads the shop's CRM flag from its own private preferences file and returns false when the key
 * was never written.
 */
package com.torlanix.shopapp;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.TorlaNixApp;

/**
 * 用來紀錄目前這家商店是否有啟用 CRM功能
 *
 */

public final class ShopContractSettingUtils {

    public static boolean isCrmEnabled() {
        return getSettings().getBoolean("com.torlanix.shopapp.iscrmenabled", false);
    }

    /**
     * Uses the application context, so no Activity is needed; each call fetches the same named
     * file again.
     */
    public static SharedPreferences getSettings() {
        Context context = TorlaNixApp.getAppContext();
        return context.getSharedPreferences(
                "com.torlanix.shopapp.ShopContractSettingUtils", Context.MODE_PRIVATE);
    }
}
