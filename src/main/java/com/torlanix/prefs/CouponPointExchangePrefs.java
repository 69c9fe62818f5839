/*
 * Reads the coupon point-exchange switch from a private SharedPreferences store; a null context
 * leaves prefs null, and isPointExchangeEnabled then returns false instead of throwing.
 */
package com.torlanix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.AppConstants;

public final class CouponPointExchangePrefs {
    public SharedPreferences prefs;

    public CouponPointExchangePrefs(Context context) {
        if (context != null) {
            this.prefs = context.getSharedPreferences("com.torlanix.pref.key.coupon.point.exchange.setting", Context.MODE_PRIVATE);
        }
    }

    public final boolean isPointExchangeEnabled() {
        if (prefs != null) {
            // An unset key falls back to AppConstants.enableProductionMode.
            return prefs.getBoolean("com.torlanix.coupon.point_exchange_setting", AppConstants.enableProductionMode);
        }
        return false;
    }
}
