/*
 * Checks a coupon list response and returns its Data unchanged as the mapped value; a
 * GetCouponListException becomes the error of the RxJava stream applying it.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.ecoupon.ECouponListResponse;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Unwraps the coupon list data; a non-success code and null data both fail as UNKNOWN.
 */
public final class CouponMapper implements Function {

    public CouponMapper(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(@NonNull Object responseO) throws Exception {
        ECouponListResponse response = (ECouponListResponse) responseO;

        // This check and the null-data check both throw UNKNOWN, so the error code does not tell
        // them apart; a null ReturnCode also fails here.
        if (!ApiCode.API0001.toString().equals(response.ReturnCode)) {
            throw new GetCouponListException(GetCouponListException.ErrorCode.UNKNOWN);
        }

        if (response.Data == null) {
            throw new GetCouponListException(GetCouponListException.ErrorCode.UNKNOWN);
        }

        return response.Data;
    }
}
