/*
 * Row model for a temperature group with a name and quantity; it reports view type 10001, which
 * CheckSaleAdapter shows with RefrigeratorViewHolder, and getQuantity returns the constructor's
 * quantity.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import com.torlanix.shoppingcart.checkout.CartItemInfo;

public final class TemperatureItem2 implements CartItemInfo {

    @Override
    public final int getItemType() {
        return viewType;
    }

    public TemperatureItem2(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
        this.viewType = 10001;
    }

    private String name;
    private int viewType;
    private int quantity;

    @Override
    public final int getQuantity() {
        return quantity;
    }
}
