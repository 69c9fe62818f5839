/*
 * Holds a coupon summary that is fixed at construction and a mutable selected flag; the four
 * subclasses in this package add only constructors.
 */
package com.torlanix.module.coupon.ui.use.online.state;

import com.torlanix.module.coupon.model.CouponSummary;

public class BaseCouponState implements CouponState {

    public final CouponSummary coupon;
    public boolean selected;

    public BaseCouponState(CouponSummary coupon) {
        this.coupon = coupon;
    }
}
