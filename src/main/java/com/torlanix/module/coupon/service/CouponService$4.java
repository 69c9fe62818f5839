package com.torlanix.module.coupon.service;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;

import io.reactivex.functions.Function;

/**
 * Unwraps the coupon detail: API0009 becomes EMPTY, any other non-success code becomes the default
 * error.
 */
public final class CouponService$4 implements Function {

    public CouponService$4(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(Object a) throws Exception {
        ECouponIncludeDetail eCouponDetail = (ECouponIncludeDetail) a;

        if (!ApiCode.API0001.toString().equals(com.torlanix.data.model.apiresponse.ReturnCode)) {
            if (ApiCode.API0009.toString().equals(com.torlanix.data.model.apiresponse.ReturnCode)) {
                throw new GetCouponDetailException(GetCouponDetailException.ErrorType.EMPTY);
            } else {
                throw new GetCouponDetailException();
            }
        }

        // A success code with no detail body is still a failure.
        if (com.torlanix.data.model.ecoupon.ECouponDetail == null) {
            throw new GetCouponDetailException();
        }

        return com.torlanix.data.model.ecoupon.ECouponDetail;
    }
}
