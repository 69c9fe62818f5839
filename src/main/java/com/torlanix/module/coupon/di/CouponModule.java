/*
 * Holds no state; each provider factory here keeps one as its module.
 */
package com.torlanix.module.coupon.di;

public final class CouponModule {
}
