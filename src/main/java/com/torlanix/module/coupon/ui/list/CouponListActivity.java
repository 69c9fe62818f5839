/*
 * Toolbar screen whose content is a new coupon list fragment, created whenever the base activity
 * asks for one.
 */
package com.torlanix.module.coupon.ui.list;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.screen.ToolbarActivity;

public class CouponListActivity extends ToolbarActivity {

    @Override
    public final Fragment createContentFragment() {
        return new CouponListFragment();
    }

}
