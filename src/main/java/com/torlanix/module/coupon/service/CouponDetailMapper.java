/*
 * Checks a coupon detail response and returns its ECouponDetail_2 body as the mapped value, or
 * throws GetCouponDetailException, which becomes the error of the RxJava stream applying it.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;

import io.reactivex.functions.Function;

/**
 * Unwraps the coupon detail: API0009 becomes EMPTY, any other non-success code becomes the default
 * error.
 */
public final class CouponDetailMapper implements Function {

    public CouponDetailMapper(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(Object a) throws Exception {
        ECouponIncludeDetail eCouponDetail = (ECouponIncludeDetail) a;

        // Equals runs on the constant, so a null ReturnCode is handled as a non-success code and
        // ends in the default error.
        if (!ApiCode.API0001.toString().equals(eCouponDetail.ReturnCode)) {
            if (ApiCode.API0009.toString().equals(eCouponDetail.ReturnCode)) {
                throw new GetCouponDetailException(GetCouponDetailException.ErrorCode.EMPTY);
            } else {
                throw new GetCouponDetailException();
            }
        }

        // A success code with no detail body is still a failure.
        if (eCouponDetail.ECouponDetail_2 == null) {
            throw new GetCouponDetailException();
        }

        return eCouponDetail.ECouponDetail_2;
    }
}
