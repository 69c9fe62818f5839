/*
 * Subclass of the base coupon state that adds no data; only its type tells it apart.
 */
package com.torlanix.module.coupon.ui.use.online.state;

import com.torlanix.module.coupon.model.CouponSummary;

public final class UsedCouponState extends BaseCouponState {

    public UsedCouponState(CouponSummary coupon) {
        super(coupon);
    }
}
