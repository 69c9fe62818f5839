package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;

/**
 * Pairs one shipping type from the cart data with a selected flag; ShippingView reads its profile
 * type name to choose the row class.
 */
public final class ShippingTypeItem {

    boolean selected;

    DisplayShippingTypeList shippingType;

    public ShippingTypeItem(DisplayShippingTypeList shippingType) {
        this.shippingType = shippingType;
    }

}
