/*
 * Row model for one promotion with its type definition; it reports view type 10017, which
 * CheckSaleAdapter draws with MemberPromotionViewHolder, and a quantity of 0.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;

public final class PromotionItem implements CartItemInfo {

    @Override
    public final int getItemType() {
        return viewType;
    }

    @Override
    public final int getQuantity() {
        return 0;
    }

    public PromotionItem(PromotionList promotion, PromotionTypeDef t) {
        this.promotion = promotion;
        this.viewType = 10017;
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
