/*
 * Lists notification categories: campaigns, shipping and arrival, finished returns and refunds,
 * question replies, trace-list updates, orders and e-coupons.
 */
package com.torlanix.data.enums;

public enum NotificationType {
    /**
     * 活動
     */
    Activity,
    /**
     * 出貨通知
     */
    Shipping,
    /**
     * 到貨
     */
    ShippingArrived,
    /**
     * 退貨完成
     */
    ReturnGoodsFinish,
    /**
     * 退款完成
     */
    RefundFinish,
    /**
     * 提問回覆
     */
    CustomerService,
    /**
     * 追蹤清單
     */
    TraceList,
    /**
     * 訂單通知
     */
    TradesOrder,
    /**
     * 票券通知
     */
    ECoupon
}
