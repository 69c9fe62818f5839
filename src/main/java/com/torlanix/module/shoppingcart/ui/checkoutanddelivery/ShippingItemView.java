/*
 * Base row type for ShippingView. Subclasses take a click listener and bind one ShippingTypeItem
 * with its position and the shop's shipping data. ShippingView sets the listener before calling
 * bindItem.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.content.Context;
import android.widget.RelativeLayout;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

public abstract class ShippingItemView extends RelativeLayout {

    public ShippingItemView(Context context) {
        super(context);
    }

    public abstract void bindItem(int position, ShippingTypeItem shippingType, ShopShipping theshop);

    public abstract void setOnCheckRadioClickListener(ShippingRadioView.OnCheckRadioClickListener listener);
}
