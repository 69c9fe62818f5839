/*
 * Holds the model it is constructed with and exposes no methods.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

public final class LoyaltyPointRepository {

    private LoyaltyPointModel model;

    public LoyaltyPointRepository(LoyaltyPointModel model) {
        this.model = model;
    }
}
