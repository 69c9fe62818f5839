/*
 * Declares a single no-argument callback, onDone, that passes no result.
 */
package com.torlanix.module.coupon.service;

public interface CouponCompleteListener {
    void onDone();
}
