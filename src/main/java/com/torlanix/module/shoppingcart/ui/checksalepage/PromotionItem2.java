/*
 * Row model for one promotion with its type definition; it reports view type 10014, which
 * CheckSaleAdapter draws with PromotionViewHolder, and a quantity of 0.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;

public final class PromotionItem2 implements CartItemInfo {

    @Override
    public final int getItemType() {
        return viewType;
    }

    @Override
    public final int getQuantity() {
        return 0;
    }

    public PromotionItem2(PromotionList promotion, PromotionTypeDef t) {
        this.promotion = promotion;
        this.viewType = 10014;
        this.typeDef = t;
    }

    private int viewType;

    public PromotionList promotion;
    public PromotionTypeDef typeDef;

    public final boolean isMatchingCondition() {
        // Reads the flag from promotion, so promotion must not be null.
        return promotion.getIsPromotionMatchCondition();
    }
}
