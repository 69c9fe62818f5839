/*
 * Lists the two present sources, Coupon and ECoupon, named as the status data names them.
 */
package com.torlanix.memberzone.v2;

/**
 * Where a member present comes from, as the present status's SourceType names it.
 */
public enum PresentSourceType {
    Coupon, ECoupon
}
