/*
 * Checks the ReturnCode of a response and maps it to completion or to a thrown RuntimeException; a
 * null ReturnCode counts as a failure because equals runs on the constant's string.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;

import io.reactivex.Completable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Same contract as ExchangeResultMapper: only API0001 completes, and any other code fails with the
 * server message.
 */
public final class KeyinResultMapper implements Function {

    public KeyinResultMapper(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(@NonNull Object o) throws Exception {
        ReturnCode returnCode = (ReturnCode) o;
        if (!ApiCode.API0001.toString().equals(returnCode.ReturnCode)) {
            // The exception message is the server's Message as sent, and it is null when the
            // response carries none.
            throw new RuntimeException(returnCode.Message);
        }

        return Completable.complete();
    }
}
