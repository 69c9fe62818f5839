/*
 * Reduces a status list response to its first member status entry and drops any later entries; a
 * null response is not guarded and fails on the field read.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.model.ecoupon.ECouponStatusList;

import io.reactivex.functions.Function;

/**
 * Picks the first member status, or the shared sentinel when there is none, so downstream code
 * never receives null.
 */
public final class MemberStatusMapper implements Function {

    public MemberStatusMapper(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(Object o) throws Exception {
        ECouponStatusList statusList = (ECouponStatusList) o;

        if (statusList.MemberECouponStatusList != null
                && statusList.MemberECouponStatusList.size() > 0) {
            return statusList.MemberECouponStatusList.get(0);
        } else {
            // Every empty case returns this same shared instance rather than a new object.
            return CouponService.emptyMemberStatus;
        }
    }
}
