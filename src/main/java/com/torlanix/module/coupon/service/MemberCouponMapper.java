/*
 * Builds Coupon objects from a member coupon list response, copying each detail entry of the first
 * group into a Coupon.Builder and returning them in entry order. No CouponService method is called
 * and no status data is read, so every value comes straight from the response.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.module.coupon.model.Coupon;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads only the first group of the member coupon list; any later groups are ignored.
 */
public final class MemberCouponMapper implements Function {

    public MemberCouponMapper(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(Object a) throws Exception {
        ECouponMemberList couponList = (ECouponMemberList) a;

        List<Coupon> coupons = new ArrayList<>();
        // A missing or empty list at either level gives an empty list instead of an error.
        if (couponList == null ||
                couponList.ECouponList == null ||
                couponList.ECouponList.isEmpty() ||
                couponList.ECouponList.get(0) == null ||
                couponList.ECouponList.get(0).ECouponList == null ||
                couponList.ECouponList.get(0).ECouponList.isEmpty()) {

            return coupons;
        }

        // A null entry inside the inner list is not checked and fails on the first field read.
        for (ECouponCouponDetail detail : couponList.ECouponList.get(0).ECouponList) {
            Coupon.Builder builder = new Coupon.Builder();
            builder.code = detail.Code;
            builder.discountPrice = detail.DiscountPrice;
            // type comes from TypeDef and eCouponTypeDef from ECouponTypeDef, two separate
            // response fields that are kept apart here.
            builder.type = detail.TypeDef;
            builder.usingEndDateTime = detail.UsingEndDateTime;
            builder.usingStartDateTime = detail.UsingStartDateTime;
            // The id is taken from ECouponId, not the detail's own Id, so id and eCouponId match.
            builder.id = detail.ECouponId;
            builder.shopId = detail.ShopId;
            builder.eCouponId = detail.ECouponId;
            builder.maxDiscountLimit = detail.ECouponMaxDiscountLimit;
            builder.eCouponUsingMinPrice = detail.ECouponUsingMinPrice;
            builder.hasECouponUsingMinPrice = detail.HasECouponUsingMinPrice;
            builder.isOffline = detail.IsOffline;
            builder.isOnline = detail.IsOnline;
            // No status is set here, so these coupons keep the builder's default status.
            builder.eCouponTypeDef = detail.ECouponTypeDef;

            coupons.add(builder.build());
        }

        return coupons;
    }
}
