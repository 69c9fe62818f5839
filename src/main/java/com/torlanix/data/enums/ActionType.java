/*
 * Lists the kinds of action a message can lead to: shop or site-wide news, trace-list updates,
 * question replies, orders, invoices, e-coupons, reward points, coupons and loyalty points.
 */
package com.torlanix.data.enums;

public enum ActionType {
    /**
     * 單一賣場和全站消息通知
     */
    AllAct,
    /**
     * 單一賣場消息通知
     */
    ShopAct,
    /**
     * 全站消息通知
     */
    MallAct,
    /**
     * 追蹤清單最新
     */
    TraceListNewest,
    /**
     * 追蹤清單降價
     */
    TraceListPriceReduction,
    /**
     * 提問回覆
     */
    CustomerService,
    /**
     * 訂單詳細
     */
    TradesOrderDetail,
    /**
     * Declaration order fixes each ordinal, so inserting a constant shifts the ordinals of every
     * later one.
     */
    TradesOrderDetailV2,
    /**
     * 訂單列表
     */
    TradesOrderList,
    /**
     * 發票
     */
    Invoice,
    InvoiceV2,
    /**
     * 我的電子票券
     */
    MyECoupon,
    /**
     * 電子票券
     */
    ECoupon,
    /**
     * 電子票券列表
     */
    EcouponList,
    /**
     * SmartWiFi
     */
    SmartWiFi,
    /**
     * 消費點數
     */
    LocationRewardPoint,
    /**
     *  優惠券
     */
    Coupon,
    StoreCloseCancel,
    /**
     * 紅利點數
     */
    LoyaltyPoint
}
