/*
 * Static checks on e-coupons: whether a time falls inside a coupon's start–end window, and which
 * lowercase type names count as auto-issued or first-download.
 */
package com.torlanix.ecoupon;

import com.torlanix.data.model.ecoupon.ECouponDetail;

/**
 * ECoupon class helper
 */

public final class ECouponDateFilter {

    public static boolean isWithinPeriod(long currentTime, ECouponDetail item) {
        long start = item.StartDateTime.getTimeLong();
        long end = item.EndDateTime.getTimeLong();
        // Both ends are inclusive. With start 100 and end 200, a time of 200 passes and 201 fails.
        return currentTime >= start && currentTime <= end;
    }

    public static boolean isAutoIssuedType(String type) {
        return (type.toLowerCase().equals("drawout")
                || type.toLowerCase().equals("opencard")
                || type.toLowerCase().equals("birthday"));
    }

    public static boolean isFirstDownloadType(String type) {
        return type.toLowerCase().equals("firstdownload");
    }
}
