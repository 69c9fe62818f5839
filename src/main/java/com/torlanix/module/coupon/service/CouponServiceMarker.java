/*
 * Declares an interface with no methods; implementing it adds no behavior.
 */
package com.torlanix.module.coupon.service;

public interface CouponServiceMarker {
}
