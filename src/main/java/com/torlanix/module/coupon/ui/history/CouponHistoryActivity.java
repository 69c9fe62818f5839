/*
 * Hosts the coupon history screen by supplying a new CouponHistoryFragment as the toolbar
 * activity's content.
 */
package com.torlanix.module.coupon.ui.history;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.screen.ToolbarActivity;

public class CouponHistoryActivity extends ToolbarActivity {

    @Override
    public final Fragment createContentFragment() {
        return new CouponHistoryFragment();
    }
}
