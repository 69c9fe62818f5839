/*
 * Kinds of point activity; rows compare against these names case-insensitively.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

public enum OccurType {
    Transaction, CustomerService, Promotion, OthersTransaction, ECouponExchange, SystemSchedule
}
