/*
 * Turns a coupon list into the status request for its ids. The ids are gathered in list order,
 * joined into one comma-separated string and passed to couponService.statusRepository.fetchStatus,
 * whose Flowable is returned. A null or empty list instead yields a Flowable of the
 * CouponService.emptyStatusList sentinel, so no request is made.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.model.ecoupon.ECouponListItem;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the coupon ids into one status request. An empty input returns the sentinel so the
 * request is skipped.
 */
public final class CouponFlatMapper implements Function {

    public CouponFlatMapper(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(Object o) throws Exception {
        List<ECouponListItem> couponItems = (List<ECouponListItem>) o;

        if (couponItems == null || couponItems.isEmpty()) {
            return Flowable.just(CouponService.emptyStatusList);
        }

        // Example: ids 12, 7 and 30 give toString() "[12, 7, 30]", which the three replaces turn
        // into "12,7,30"; duplicate ids are kept.
        List<Integer> mECouponIds = new ArrayList<>();
        for (ECouponListItem item : couponItems) {
            mECouponIds.add(item.ECouponId);
        }

        // comma-separated ids without brackets or spaces
        String couponIds = mECouponIds.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(", ", ",");

        if (couponIds == null || couponIds.isEmpty()) {
            return Flowable.just(CouponService.emptyStatusList);
        }

        // The second argument is passed as the literal "0".
        return couponService.statusRepository.fetchStatus(couponIds, "0");
    }
}
