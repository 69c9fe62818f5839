/*
 * Converts one coupon verify response into a CouponOffline for barcode display, or throws a
 * CouponVerifyException chosen by the response's return code. As an RxJava Function it runs once
 * for each emitted response, and a throw ends that stream with an error instead of a value.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.ecoupon.ECouponVerify;
import com.torlanix.module.coupon.model.CouponOffline;

import io.reactivex.functions.Function;

/**
 * Same mapping as CouponVerifyMapper, so a change to one should usually be made in the other as well.
 */
public final class CouponBarcodeMapper implements Function {

    public CouponBarcodeMapper(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(Object a) throws Exception {
        // The cast throws ClassCastException for any other input type, and the stream reports that
        // like any other error.
        ECouponVerify verify = (ECouponVerify) a;
        // The Data field is read only on API0001 and is assumed to be present there.
        if (ApiCode.API0001.toString().equals(verify.ReturnCode)) {
            // Every Data field is copied into the builder as received, with no defaulting or
            // conversion applied here.
            CouponOffline.Builder builder = new CouponOffline.Builder();
            builder.eCouponId = verify.Data.ECouponId;
            builder.slaveId = verify.Data.ECouponSlaveId;
            builder.couponCode = verify.Data.ECouponCode;
            builder.barCodeTypeDef = verify.Data.BarCodeTypeDef;
            builder.vipMemberBarCode = verify.Data.VipMemberBarCode;
            builder.isUsingCustomVerificationCode = verify.Data.IsUsingCustomVerificationCode;
            builder.eCouponCustomVerificationCode1 = verify.Data.ECouponCustomVerificationCode1;
            builder.eCouponCustomVerificationCode2 = verify.Data.ECouponCustomVerificationCode2;
            builder.eCouponCustomVerificationCode3 = verify.Data.ECouponCustomVerificationCode3;
            builder.usingDateTime = verify.Data.UsingDateTime;
            builder.usingStore = verify.Data.UsingStore;
            return builder.build();
        } else if (ApiCode.API0002.toString().equals(verify.ReturnCode)) {
            // Each code is compared by calling equals on the constant's string, so a null
            // ReturnCode matches none of the branches and ends as UNKNOWN.
            throw new CouponVerifyException(CouponVerifyException.ErrorCode.GET_DATA_ERROR);
        } else if (ApiCode.API0003.toString().equals(verify.ReturnCode)) {
            throw new CouponVerifyException(CouponVerifyException.ErrorCode.OVER_USE_DATE);
        } else if (ApiCode.API0009.toString().equals(verify.ReturnCode)) {
            throw new CouponVerifyException(CouponVerifyException.ErrorCode.SYSTEM_ERROR);
        } else {
            // Any code not listed above becomes UNKNOWN.
            throw new CouponVerifyException(CouponVerifyException.ErrorCode.UNKNOWN);
        }
    }
}
