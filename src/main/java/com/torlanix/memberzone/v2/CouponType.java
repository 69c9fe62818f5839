/*
 * Names the two coupon kinds, Coupon and ECoupon, with no extra data.
 */
package com.torlanix.memberzone.v2;

public enum CouponType {
    Coupon,
    ECoupon
}
