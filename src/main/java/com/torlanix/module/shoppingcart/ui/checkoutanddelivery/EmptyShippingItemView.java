/*
 * Acts as a placeholder shipping row whose listener setter and bind method do nothing.
 * ShippingView uses it for unknown shipping types, so the row still holds its index but shows no
 * content.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.content.Context;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

final class EmptyShippingItemView extends ShippingItemView {

    final ShippingView shippingView;

    EmptyShippingItemView(ShippingView shippingView, Context context) {
        super(context);
        this.shippingView = shippingView;
    }

    @Override
    public void setOnCheckRadioClickListener(ShippingRadioView.OnCheckRadioClickListener listener) {

    }

    @Override
    public void bindItem(int position, ShippingTypeItem shipping, ShopShipping theshop) {

    }
}
