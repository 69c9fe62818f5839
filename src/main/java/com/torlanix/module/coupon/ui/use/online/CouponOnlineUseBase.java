/*
 * Abstract class with no members, so it adds nothing to any subclass.
 */
package com.torlanix.module.coupon.ui.use.online;

public abstract class CouponOnlineUseBase {
}
