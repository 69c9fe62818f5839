/*
 * Holder for the promotion-reached header row. It looks up the title view once, and each bind sets
 * the fixed reached text, which does not depend on the item.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;
import android.widget.TextView;

import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;

/**
 * 結帳頁促銷條件已達
 */

public final class PromotionMatchViewHolder extends ItemAdapter.ItemViewHolder {

    private TextView promotionTypeTitle;

    public PromotionMatchViewHolder(View itemView) {
        super(itemView);
        this.promotionTypeTitle = (TextView) itemView.findViewById(ShoppingCartResources.IdRes2.promotion_type_title);
    }

    @Override
    public void bind(CartItemInfo cartItemInfo) {
        // The cast only checks the row type. Anything other than a PromotionMatchItem throws
        // ClassCastException before the text is set.
        super.bind((PromotionMatchItem) cartItemInfo);
        this.promotionTypeTitle.setText(itemView.getContext().getString(
                ShoppingCartResources.StringRes2.shoppingcart_promotion_match));
    }

}
