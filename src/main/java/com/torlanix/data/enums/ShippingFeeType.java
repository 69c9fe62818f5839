/*
 * Shipping fee rules: a fixed fee, free shipping, or free above a set amount.
 */
package com.torlanix.data.enums;

public enum ShippingFeeType {
    /**
     * 運費固定
     */
    Fixed,
    /**
     * 免運費
     */
    Free,
    /**
     * 超過特定金額免運
     */
    OverPrice
}
