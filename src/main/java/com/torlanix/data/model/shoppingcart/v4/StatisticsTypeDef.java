/*
 * Six named constants with no fields or methods of their own.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum StatisticsTypeDef {
    StorePay,
    CreditCardInstallment,
    CreditCardOnce,
    ATM,
    CashOnDelivery,
    LinePay
}
