/*
 * Empty final class with no members, so its instances carry no state.
 */
package com.torlanix.module.coupon.ui.use.online;

public final class CouponDiffer {
}
