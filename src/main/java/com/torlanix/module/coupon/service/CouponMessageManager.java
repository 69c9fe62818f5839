/*
 * Declares an empty final class; KeyinView only stores an instance through setMsgManager.
 */
package com.torlanix.module.coupon.service;

public final class CouponMessageManager {
}
