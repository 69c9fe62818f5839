/*
 * Lists payment methods: card in one payment or in instalments, paying on pickup at either of two
 * store chains, ATM transfer, cash on delivery, or online wallet.
 */
package com.torlanix.data.enums;

public enum PaymentType {
    /**
     * 線上刷卡分期付款
     */
    CreditCardInstallment,
    /**
     * 線上刷卡一次付清
     */
    CreditCardOnce,
    /**
     * 全家超商取貨付款
     */
    Family,
    /**
     * 7-11超商取貨付款
     */
    SevenEleven,
    /**
     * ATM轉帳
     */
    ATM,
    /**
     * 貨到付款
     */
    CashOnDelivery,
    /**
     * 線上 LINE PAY 付款
     */
    LinePay
}
