/*
 * Holds a string resource id as an immutable list row; getViewType always returns 5, so every
 * instance is the same row kind whatever its text.
 */
package com.torlanix.module.coupon.ui.point.list.item;

import android.support.annotation.StringRes;

import com.torlanix.module.coupon.ui.list.item.ListItem;

/**
 * The button below the list that opens the member's own coupons, its text by string resource. View type 5 in CouponPointExchangeAdapter.
 */
public final class TitleResItem implements ListItem {

    /**
     * Public and final, so it is read directly and set only once, in the constructor.
     */
    @StringRes
    public final int titleRes;

    public TitleResItem(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public final int getViewType() {
        return 5;
    }
}
