package com.torlanix.module.coupon.ui.ticket;

import com.torlanix.module.coupon.model.Coupon;

/**
 * CouponClickListener provides callback for clicking a coupon ticket view.
 *
 */
public interface CouponClickListener {
	/**
	 * Receives the coupon bound to the clicked card.
	 */
	void onCouponClicked(Coupon coupon);
}
