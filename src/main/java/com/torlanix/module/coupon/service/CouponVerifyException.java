/*
 * Holds a coupon verification failure as an ErrorCode. No message text reaches the base exception.
 */
package com.torlanix.module.coupon.service;

public class CouponVerifyException extends Exception {

    public enum ErrorCode {
        GET_DATA_ERROR,
        OVER_USE_DATE,
        SYSTEM_ERROR,
        UNKNOWN,
    }

    public final ErrorCode errorCode;

    /**
     * Records UNKNOWN when no code is given.
     */
    public CouponVerifyException() {
        super();
        this.errorCode = ErrorCode.UNKNOWN;
    }

    public CouponVerifyException(ErrorCode e) {
        super();
        this.errorCode = e;
    }
}
