/*
 * List entry carrying a coupon together with a view type chosen by the caller, so one class can
 * back several row kinds.
 */
package com.torlanix.module.coupon.ui.list.item;

import com.torlanix.module.coupon.model.Coupon;

public class CouponItem implements ListItem {

    public final Coupon coupon;
    private final int type;

    public CouponItem(int type, Coupon coupon) {
        this.type = type;
        this.coupon = coupon;
    }

    /**
     * Returns the constructor's type unchanged; for example, MyCouponPresenterImpl passes 1, which
     * CouponListAdapter turns into a collected-coupon ticket row.
     */
    @Override
    public final int getViewType() {
        return type;
    }
}
