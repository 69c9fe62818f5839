/*
 * Pairs a discount response with the wall-clock time it was wrapped, so showDiscounts checks each
 * promotion's dates against one shared instant.
 */
package com.torlanix.module.promotion.ui.list;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

public final class DiscountSnapshot {
    long startTime;
    PromotionDiscount discount;

    public DiscountSnapshot(PromotionDiscount discount) {
        this.startTime = System.currentTimeMillis();
        this.discount = discount;
    }
}
