package com.torlanix.module.coupon.ui.list.item;

import com.torlanix.module.coupon.model.Coupon;

/**
 * Coupon row carrying mutable selection and expansion flags that the list flips in place.
 */
public final class SelectableCouponItem extends CouponItem {

    public boolean selected = false;
    public boolean expanded = false;

    // The viewType argument is not used; the item always has view type 1.
    public SelectableCouponItem(int viewType, Coupon coupon) {
        super(1, coupon);
    }
}
