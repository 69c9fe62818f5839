/*
 * Wraps one Coupon as a list row. Its view type 1 must stay distinct from the 2 and 3 returned by
 * the other point list items.
 */
package com.torlanix.module.coupon.ui.point.list.item;

import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.ui.list.item.ListItem;

/**
 * A coupon the member can exchange now (an exchange ticket). View type 1 in CouponPointExchangeAdapter.
 */
public final class CouponItem implements ListItem {

    public final Coupon coupon;

    public CouponItem(Coupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public final int getViewType() {
        return 1;
    }
}
