/*
 * Creates the server, loyalty point and coupon point exchange preference holders from one Context
 * and exposes them, with the view, as package-private fields that the fragment reads and writes
 * directly.
 */
package com.torlanix.qa.settings;

import android.content.Context;

import com.torlanix.prefs.CouponPointExchangePrefs;
import com.torlanix.prefs.LoyaltyPointPrefs;
import com.torlanix.prefs.QaServerPrefs;

public final class QaServerSettingPresenter {

    private Context context;
    QaServerPrefs serverSettings;
    LoyaltyPointPrefs loyaltyPointSettings;
    CouponPointExchangePrefs couponPointSettings;

    /**
     * Null until the fragment assigns it after construction.
     */
    QaServerSettingContract.View2 view;

    public QaServerSettingPresenter(Context context) {
        this.context = context;
        this.serverSettings = new QaServerPrefs(this.context);
        this.loyaltyPointSettings = new LoyaltyPointPrefs(this.context);
        this.couponPointSettings = new CouponPointExchangePrefs(this.context);
    }
}
