/*
 * Holds a coupon-list failure code. It defaults to UNKNOWN when built with no argument, and no
 * message text reaches the base exception.
 */
package com.torlanix.module.coupon.service;

public class GetCouponListException extends Exception {
    public final ErrorCode errorCode;

    public enum ErrorCode {
        EMPTY,
        UNKNOWN
    }

    public GetCouponListException() {
        super();
        this.errorCode = ErrorCode.UNKNOWN;
    }

    public GetCouponListException(ErrorCode errorCode) {
        super();
        this.errorCode = errorCode;
    }
}
