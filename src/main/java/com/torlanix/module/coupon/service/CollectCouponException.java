/*
 * Carries a coupon-collection failure as an ErrorType and an optional server text. The
 * one-argument constructor leaves serverMessage null, and getMessage() is null in both cases
 * because super() receives no message.
 */
package com.torlanix.module.coupon.service;

public class CollectCouponException extends Exception {

    public final ErrorType errorType;
    public final String serverMessage;

    public enum ErrorType {
        FAIL,
        FIRST_DOWNLOAD_INVALID,
        FIRST_DOWNLOAD_ALREADY_COLLECTED,
        UNKNOWN
    }

    public CollectCouponException(ErrorType errorType) {
        this(errorType, null);
    }

    public CollectCouponException(ErrorType errorType, String message) {
        super();
        this.errorType = errorType;
        this.serverMessage = message;
    }
}
