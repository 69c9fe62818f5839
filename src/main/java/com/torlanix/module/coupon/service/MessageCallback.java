/*
 * Declares one callback that receives an error as plain text.
 */
package com.torlanix.module.coupon.service;

public interface MessageCallback {
    void onError(String message);
}
