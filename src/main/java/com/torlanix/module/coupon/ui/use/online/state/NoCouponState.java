/*
 * State with no fields at all, so its type alone carries the meaning.
 */
package com.torlanix.module.coupon.ui.use.online.state;

public final class NoCouponState implements CouponState {
}
