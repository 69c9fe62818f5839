/*
 * Subclass of the base coupon state that adds no data; only its type tells it apart.
 */
package com.torlanix.module.coupon.ui.use.online.state;

import com.torlanix.module.coupon.model.CouponSummary;

public final class ExpiredCouponState extends BaseCouponState {
    public ExpiredCouponState(CouponSummary coupon) {
        super(coupon);
    }
}
