/*
 * Static predicates that classify coupon items by comparing their lowercased kind string against
 * fixed names, plus checks on remaining uses and on the date window. Kind checks ignore case, so
 * "Shop" and "SHOP" both pass isShopKind. isInValidPeriod tests the app's registration time, not
 * the current time, against the coupon's start and end dates. findAppFirstDownloadCoupon is the
 * one instance method and scans a list with isAppFirstDownload.
 */
package com.torlanix.coupon;

import com.torlanix.AppMigration;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.php.PhpCouponItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class CouponFilter {

    public static boolean isAppFirstDownload(PhpCouponItem couponItem) {
        // Needs a non-null coupon and kind, since neither is checked here, unlike isAutoCoupon.
        String kind = couponItem.getCoupon().kind.toLowerCase();
        return kind.equals("appfirstdownload");
    }

    public static boolean hasRemainingCount(PhpCouponItem couponItem) {
        // True only while count_limit exceeds usage_limit; with count_limit 10 and usage_limit 10
        // it returns false.
        return couponItem.coupon.count_limit > couponItem.coupon.usage_limit;
    }

    public static boolean isInValidPeriod(PhpCouponItem couponItem) {
        try {
            long appRegisterTime = AppMigration.getInstance().getAppRegisterTime();
            // Both dates are parsed with the same pattern read from string resources; a date that
            // doesn't match raises ParseException and the method falls through to false.
            long couponStartTime = new SimpleDateFormat(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.date_format_yyyy_mm_dd_hh_mm_ss)).parse(couponItem.start_date).getTime();
            long couponEndTime = new SimpleDateFormat(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.date_format_yyyy_mm_dd_hh_mm_ss)).parse(couponItem.end_date).getTime();
            // Inclusive on both ends, so a registration time exactly equal to the start or end
            // still counts.
            return appRegisterTime >= couponStartTime && appRegisterTime <= couponEndTime;
        } catch (ParseException e) {
            e.getStackTrace();
        }
        return false;
    }

    /**
     * Returns the first matching item in list order, or null for a null list, an empty list or no
     * match.
     */
    public final PhpCouponItem findAppFirstDownloadCoupon(ArrayList<PhpCouponItem> couponItems) {
        if (couponItems !=  null){
            for (PhpCouponItem couponItem : couponItems) {
                if (isAppFirstDownload(couponItem)){
                    return couponItem;
                }
            }
        }
        return null;
    }

    public static boolean isTorlaNixKind(String kindStr) {
        return kindStr.toLowerCase().equals("torlanix");
    }

    public static boolean isShopKind(String kindStr) {
        return kindStr.toLowerCase().equals("shop");
    }

    public static boolean isFamilyCouponKind(String kindStr) { return kindStr.toLowerCase().equals("familycoupon"); }

    public static boolean isFamilyFamiportKind(String kindStr) { return kindStr.toLowerCase().equals("familyfamiport"); }

    public static boolean isShopSingleCodeKind(String kindStr) { return kindStr.toLowerCase().equals("shopsinglecode"); }

    public static boolean isAutoCoupon(PhpCouponItem couponItem) {
        // A missing coupon yields false rather than throwing.
        if (couponItem.getCoupon() != null) {
            String kind = couponItem.getCoupon().kind.toLowerCase();
            return kind.equals("opencard") ||
                    kind.equals("birthday") ||
                    kind.equals("vip") ||
                    kind.equals("locationwizard");
        }
        return false;
    }
}
