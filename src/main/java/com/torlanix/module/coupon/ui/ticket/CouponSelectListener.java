package com.torlanix.module.coupon.ui.ticket;

import com.torlanix.module.coupon.model.Coupon;

/**
 * CouponSelectListener provides callback for selecting a coupon.
 *
 */
public interface CouponSelectListener {
	/**
	 * Receives the coupon that was selected.
	 */
	void onCouponSelected(Coupon coupon);
}
