/*
 * Wraps a PromotionDetail as an ItemData; getData returns the exact instance passed to the
 * constructor, which may be null.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model;

import com.torlanix.data.model.promotion.PromotionDetail;

public final class PromotionItemData implements ItemData {
    private PromotionDetail promotionDetail;

    public PromotionItemData(PromotionDetail promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    @Override
    public Object getData() {
        return promotionDetail;
    }
}
