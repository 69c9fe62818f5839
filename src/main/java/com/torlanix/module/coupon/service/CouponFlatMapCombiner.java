/*
 * Joins a coupon list with a member status list and returns one Coupon for each list item, in list
 * order. The status argument is either a fetched ECouponStatusList or the
 * CouponService.emptyStatusList sentinel that CouponFlatMapper emits for an empty list, and both
 * lead to a HashMap from coupon id to status entry. Each item is then copied into a
 * Coupon.Builder. Its collected and in-use flags come from its entry or default to false, and its
 * status comes from couponService.resolveCouponStatus at one shared time.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.model.ecoupon.ECouponListItem;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.module.coupon.model.Coupon;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Joins the coupon list with the member statuses by coupon id and resolves the status of each
 * item.
 */
public final class CouponFlatMapCombiner implements BiFunction {

    public CouponFlatMapCombiner(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(Object coupons, @NonNull Object statuses) throws Exception {
        List<ECouponListItem> couponItems = (List<ECouponListItem>) coupons;
        ECouponStatusList statusList = (ECouponStatusList) statuses;

        Map<Integer, ECouponMemberECouponStatusList> couponStatusMap;
        // Reference check against the sentinel; either way a map is made, and it stays empty when
        // there is no status data.
        if (statusList == CouponService.emptyStatusList) {
            couponStatusMap = new HashMap<>();
        } else {
            couponStatusMap = new HashMap<>();
            if (statusList.MemberECouponStatusList != null) {
                for (ECouponMemberECouponStatusList item : statusList.MemberECouponStatusList) {
                    // If two entries share a coupon id, the later one replaces the earlier.
                    couponStatusMap.put((int) item.ECouponId, item);
                }
            }
        }

        List<Coupon> couponList = new ArrayList<>();
        // A single timestamp is shared by every item, so all statuses are judged at the same
        // moment.
        Date now = new Date();
        // A null coupon list makes this loop throw NullPointerException, so the caller must pass a
        // list; an empty list returns an empty result.
        for (ECouponListItem item : couponItems) {
            ECouponMemberECouponStatusList eligibilityStatus = null;
            // When no entry exists, eligibilityStatus stays null; the flags below then default to
            // false, and the null is passed on to resolveCouponStatus as is.
            if (couponStatusMap.containsKey(item.ECouponId)) {
                eligibilityStatus
                        = couponStatusMap.get(item.ECouponId);
            }

            Coupon.Builder builder = new Coupon.Builder();
            builder.id = item.ECouponId;
            builder.shopId = item.ShopId;
            builder.name = item.Name;
            builder.type = item.ECouponTypeDef;
            builder.discountPrice = item.DiscountPrice;
            builder.startDateTime = item.StartDateTime;
            builder.endDateTime = item.EndDateTime;
            builder.usingStartDateTime = item.UsingStartDateTime;
            builder.usingEndDateTime = item.UsingEndDateTime;
            builder.isAppDrawOut = item.IsAppDrawOut;
            builder.isWebDrawOut = item.IsWebDrawOut;
            builder.isOnline = item.IsOnline;
            builder.isOffline = item.IsOffline;
            builder.hasECouponUsingMinPrice = item.HasECouponUsingMinPrice;
            builder.eCouponUsingMinPrice = item.ECouponUsingMinPrice;
            builder.hasRemainedECoupon = item.HasRemainedECoupon;
            builder.eCouponTypeDef = item.ECouponTypeDef;
            builder.couponTotalCount = item.CouponTotalCount;
            if (eligibilityStatus != null) {
                builder.isCollected = eligibilityStatus.HasNormalCoupon;
                builder.isUsing = eligibilityStatus.IsUsing;
            } else {
                builder.isCollected = false;
                builder.isUsing = false;
            }
            // All four dates are dereferenced for getTimeLong, so none may be null; the last
            // argument is a fixed string passed through unchanged.
            builder.status = couponService.resolveCouponStatus(item.ECouponTypeDef,
                    item.StartDateTime.getTimeLong(), item.EndDateTime.getTimeLong(),
                    item.UsingStartDateTime.getTimeLong(), item.UsingEndDateTime.getTimeLong(),
                    item.HasRemainedECoupon, eligibilityStatus, now, item.CouponTotalCount, "arg_from_other");

            couponList.add(builder.build());
        }

        return couponList;
    }
}
