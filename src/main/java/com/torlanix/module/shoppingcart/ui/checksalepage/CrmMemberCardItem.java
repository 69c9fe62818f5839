/*
 * A check-sale list row of item type 10015 that shows the CRM member card name, read from the cart
 * data on each call to getCrmMemberCardName. Its getQuantity returns the top margin given to the
 * constructor.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

public final class CrmMemberCardItem implements CartItemInfo {

    private int itemType;
    private int topMargin;
    public ShoppingCartData shoppingCartData;

    public CrmMemberCardItem(ShoppingCartData shoppingCartData, int topMargin) {
        this.shoppingCartData = shoppingCartData;
        this.topMargin = topMargin;
        this.itemType = 10015;
    }

    @Override
    public final int getItemType() {
        return this.itemType;
    }

    @Override
    public final int getQuantity() {
        return this.topMargin;
    }

    public final String getCrmMemberCardName() {
        return shoppingCartData.getCrmMemberTier().getCrmShopMemberCardName();
    }
}
