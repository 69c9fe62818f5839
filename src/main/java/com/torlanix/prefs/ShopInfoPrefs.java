/*
 * Stores the shop info key string in its own private store; apply updates the in-memory
 * preferences at once and writes to disk in the background, so the caller gets no result.
 */
package com.torlanix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class ShopInfoPrefs {
    public SharedPreferences prefs;

    private static final String PREFERENCE = "com.torlanix.ShopInfo";
    private static final String SHOP_INFO_KEY_SETTING = "com.torlanix.shopinfo.key";

    public ShopInfoPrefs(Context context) {
        this.prefs = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
    }

    public final void saveShopInfoKey(String value) {
        prefs.edit().putString(SHOP_INFO_KEY_SETTING, value).apply();
    }
}
