/*
 * Wraps one Coupon as a list row. Its view type 3 must stay distinct from the 1 and 2 returned by
 * the other point list items.
 */
package com.torlanix.module.coupon.ui.point.list.item;

import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.ui.list.item.ListItem;

/**
 * A coupon the member lacks the points for (a not-enough-points ticket). View type 3 in CouponPointExchangeAdapter.
 */
public final class CouponGroupItem implements ListItem {

    public final Coupon coupon;

    public CouponGroupItem(Coupon coupon) {
        this.coupon = coupon;
    }

    @Override
    public final int getViewType() {
        return 3;
    }
}
