/*
 * Receives one parsed response from DiscountSubscriber; loadDiscounts supplies an implementation
 * that updates the list.
 */
package com.torlanix.module.promotion.ui.list;

import com.torlanix.data.model.promotion.discount.PromotionDiscount;

public interface DiscountCallback {
    void onDiscountLoaded(PromotionDiscount discount);
}
