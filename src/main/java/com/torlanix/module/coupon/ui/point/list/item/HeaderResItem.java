/*
 * Holds a string resource id as an immutable list row; getViewType always returns 4, so every
 * instance is the same row kind whatever its text.
 */
package com.torlanix.module.coupon.ui.point.list.item;

import android.support.annotation.StringRes;

import com.torlanix.module.coupon.ui.list.item.ListItem;

/**
 * A section title of the point-exchange list, by string resource. View type 4 in CouponPointExchangeAdapter.
 */
public final class HeaderResItem implements ListItem {

    /**
     * Public and final, so it is read directly and set only once, in the constructor.
     */
    @StringRes
    public final int titleRes;

    public HeaderResItem(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public final int getViewType() {
        return 4;
    }
}
