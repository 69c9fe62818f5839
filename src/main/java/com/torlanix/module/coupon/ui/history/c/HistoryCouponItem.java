/*
 * History list entry wrapping one coupon's details, reported as view type 0, the coupon row type.
 */
package com.torlanix.module.coupon.ui.history.c;

import com.torlanix.module.coupon.model.CouponDetail;

public final class HistoryCouponItem implements HistoryItem {

    public CouponDetail coupon;

    public HistoryCouponItem(CouponDetail coupon) {
        this.coupon = coupon;
    }

    public int getViewType() {
        return 0;
    }

}
