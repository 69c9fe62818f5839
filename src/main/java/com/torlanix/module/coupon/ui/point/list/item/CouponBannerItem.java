/*
 * Wraps one Coupon as a list row. Its view type 2 must stay distinct from the 1 and 3 returned by
 * the other point list items.
 */
package com.torlanix.module.coupon.ui.point.list.item;

import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.ui.list.item.ListItem;

/**
 * A point-exchange coupon that can no longer be exchanged (an invalid ticket). View type 2 in CouponPointExchangeAdapter.
 */
public final class CouponBannerItem implements ListItem {

    public final Coupon coupon;

    public CouponBannerItem(Coupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public final int getViewType() {
        return 2;
    }
}
