/*
 * Pairs an ErrorCode with its own message field. The base exception gets no text, so getMessage()
 * returns null; callers should read message instead.
 */
package com.torlanix.module.coupon.service;

public class GetCouponHistoryException extends Exception {

    public final ErrorCode errorCode;

    public enum ErrorCode {
        EMPTY,
        UNKNOWN
    }

    public final String message;

    public GetCouponHistoryException(ErrorCode e, String message) {
        super();
        this.errorCode = e;
        this.message = message;
    }
}
