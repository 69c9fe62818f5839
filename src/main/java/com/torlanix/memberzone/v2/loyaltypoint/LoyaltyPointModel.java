/*
 * Empty model with no fields or methods, passed only to LoyaltyPointRepository.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

public final class LoyaltyPointModel {
}
