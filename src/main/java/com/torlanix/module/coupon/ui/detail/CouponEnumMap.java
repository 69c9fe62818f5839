/*
 * Maps the 1-based int constants of DetailContract.ActionTag and Coupon.CouponStatusFlags to the
 * case numbers that CouponDetailView.setAction and the two detail strategies switch on. Each table
 * is sized by values().length and indexed by the constant minus one, so every constant must lie
 * between 1 and that length or class initialisation fails. Slots left unassigned hold 0, which
 * matches no case and falls to the default branch.
 */
package com.torlanix.module.coupon.ui.detail;

import com.torlanix.module.coupon.model.Coupon;

final class CouponEnumMap {

    static final int[] couponTypeMap;

    static final int[] actionTypeMap;

    static {
        // Case numbers 1 to 4 are collect, use at store, back to home and disabled in setAction's
        // switch.
        actionTypeMap = new int[DetailContract.ActionTag.values().length];
        try {
            // Each store sits in its own try, so a NoSuchFieldError on one constant skips just
            // that slot and leaves it 0.
            actionTypeMap[DetailContract.ActionTag.COLLECT-1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionTypeMap[DetailContract.ActionTag.USE_OFFLINE-1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionTypeMap[DetailContract.ActionTag.USE_ONLINE-1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            actionTypeMap[DetailContract.ActionTag.DISABLED-1] = 4;
        } catch (NoSuchFieldError e) {
        }

        // Case numbers 1 and 2 are read by PointExchangeDetailStrategy; 3 is read by both
        // strategies, and 5 to 14 by StandardDetailStrategy.
        couponTypeMap = new int[Coupon.CouponStatusFlags.values().length];
        try {
            // If POINT_EXCHANGEABLE were 1, slot 0 would hold 1 and a coupon with that status
            // would get the exchange card.
            couponTypeMap[Coupon.CouponStatusFlags.POINT_EXCHANGEABLE-1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.POINT_NOT_ENOUGH-1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.INVALID-1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.NONE-1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.EXCHANGED -1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.COLLECTED_NOT_STARTED -1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.COLLECTED -1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.AVAILABLE_NOT_STARTED -1] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.AVAILABLE -1] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.USED -1] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.EXPIRED -1] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.SOLD_OUT -1] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.CLOSED -1] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypeMap[Coupon.CouponStatusFlags.USE_EXPIRED -1] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
