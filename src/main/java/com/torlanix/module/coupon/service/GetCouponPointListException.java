/*
 * Holds a point-list failure code in mErrorCode. Unlike the sibling exceptions, the no-argument
 * constructor records EMPTY rather than UNKNOWN.
 */
package com.torlanix.module.coupon.service;

public class GetCouponPointListException extends Exception {
    public enum ErrorCode {
        EMPTY,
        UNKNOWN
    }

    public final ErrorCode mErrorCode;

    public GetCouponPointListException() {
        super();
        this.mErrorCode = ErrorCode.EMPTY;
    }

    public GetCouponPointListException(ErrorCode errorCode) {
        super();
        this.mErrorCode = errorCode;
    }
}
