/*
 * Lists checkout choices: card paid at once, card in instalments, or paying at the shop.
 */
package com.torlanix.data.enums;

public enum CheckoutType {
    /**
     * 線上刷卡一次付清
     */
    CreditCardOnce,
    /**
     * 線上刷卡分期付款
     */
    CreditCardInstallment,
    /**
     * 到店付款
     */
    Shop
}
