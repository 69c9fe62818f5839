/*
 * Checks the ReturnCode of a response. API0001 maps to an already completed Completable. Any other
 * code, null included, throws a RuntimeException carrying the server's Message, which becomes the
 * stream's error.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;

import io.reactivex.Completable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Turns a ReturnCode into completion, failing with the server message on any code other than
 * API0001.
 */
public final class ExchangeResultMapper implements Function {

    public ExchangeResultMapper(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(@NonNull Object o) throws Exception {
        ReturnCode returnCode = (ReturnCode) o;
        if (!ApiCode.API0001.toString().equals(returnCode.ReturnCode)) {
            throw new RuntimeException(returnCode.Message);
        }

        // Completable.complete() does no work; it only signals success once subscribed.
        return Completable.complete();
    }
}
