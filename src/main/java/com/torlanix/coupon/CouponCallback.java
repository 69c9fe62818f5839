/*
 * Declares a callback with one no-argument, no-result execute method.
 */
package com.torlanix.coupon;

public interface CouponCallback {
    void execute();
}
