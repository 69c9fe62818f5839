/*
 * Reads a coupon id and a coupon code from the app's default SharedPreferences. getPendingCouponId
 * returns -1 when nothing is stored, and getPendingCouponCode returns an empty string.
 * KeyinPresenter writes the code key through the public preferences field, so both classes must
 * use the same key string.
 */
package com.torlanix.module.coupon.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PendingCouponStore {
    public final SharedPreferences preferences;

    public PendingCouponStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final int getPendingCouponId() {
        return this.preferences.getInt("com.torlanix.module.coupon.pending_coupon_id", -1);
    }

    public final String getPendingCouponCode() {
        return this.preferences.getString("com.torlanix.module.coupon.pending_code_coupon_code", "");
    }
}
