/*
 * Holder for the promotion-not-reached header row. It looks up the title view once, and each bind
 * sets the fixed not-reached text, which does not depend on the item.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;
import android.widget.TextView;

import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;

/**
 * 結帳頁促銷條件未達頁面
 */

public final class PromotionNonMatchViewHolder extends ItemAdapter.ItemViewHolder {

    private TextView promotionTypeTitle;

    public PromotionNonMatchViewHolder(View itemView) {
        super(itemView);
        this.promotionTypeTitle = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_type_title);
    }

    @Override
    public void bind(CartItemInfo cartItemInfo) {
        // The cast only checks the row type. Anything other than a PromotionNonMatchItem throws
        // ClassCastException before the text is set.
        super.bind((PromotionNonMatchItem) cartItemInfo);
        this.promotionTypeTitle.setText(itemView.getContext().getString(
                ShoppingCartResources.StringRes2.shoppingcart_promotion_non_match));
    }

}
