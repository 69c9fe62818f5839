/*
 * Holds a coupon-detail failure code. The no-argument constructor records UNKNOWN, and no message
 * text reaches the base exception.
 */
package com.torlanix.module.coupon.service;

public class GetCouponDetailException extends Exception {
    public final ErrorCode errorCode;

    public enum ErrorCode {
        EMPTY,
        UNKNOWN
    }

    public GetCouponDetailException() {
        super();
        this.errorCode = ErrorCode.UNKNOWN;
    }

    public GetCouponDetailException(ErrorCode errorCode) {
        super();
        this.errorCode = errorCode;
    }
}
