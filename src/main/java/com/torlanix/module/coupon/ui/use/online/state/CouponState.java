/*
 * Empty marker type that every coupon state class in this package implements.
 */
package com.torlanix.module.coupon.ui.use.online.state;

public interface CouponState {
}
