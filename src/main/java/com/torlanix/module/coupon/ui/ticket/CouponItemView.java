package com.torlanix.module.coupon.ui.ticket;

import com.torlanix.module.coupon.model.Coupon;

/**
 * Coupon item in list view
 */
public interface CouponItemView {
    /**
     * bind with paramaterized {@link Coupon}
     */
    public void bindCoupon(Coupon coupon);
}
