/*
 * Marker entry with view type 2, which CouponListAdapter turns into the "more coupons" row;
 * MyCouponPresenterImpl appends one after the coupons.
 */
package com.torlanix.module.coupon.ui.my;

import com.torlanix.module.coupon.ui.list.item.ListItem;

/**
 * Item of {@link MoreHolder}
 */
public final class MoreItem implements ListItem {
    @Override
    public final int getViewType() {
        return 2;
    }
}
