/*
 * Row model for a temperature group with a name and quantity; it reports view type 10002, which
 * CheckSaleAdapter shows with FreezerViewHolder, and getQuantity returns the constructor's
 * quantity.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import com.torlanix.shoppingcart.checkout.CartItemInfo;

public final class TemperatureItem implements CartItemInfo {

    @Override
    public final int getItemType() {
        return viewType;
    }

    public TemperatureItem(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
        this.viewType = 10002;
    }

    private String name;
    private int viewType;
    private int quantity;

    @Override
    public final int getQuantity() {
        return quantity;
    }
}
