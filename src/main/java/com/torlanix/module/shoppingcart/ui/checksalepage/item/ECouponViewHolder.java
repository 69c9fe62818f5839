/*
 * On each bind, builds a ShippingAreaDropdownView over the row's view and attaches it to the
 * item's provider.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;

import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.SalePageBinderItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea.ShippingAreaDropdownView;

public final class ECouponViewHolder extends ItemAdapter.ItemViewHolder {

    public ECouponViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(CartItemInfo cartItemInfo) {
        // Throws ClassCastException unless the row is a SalePageBinderItem. attachView receives a
        // new view object on every bind, including when a recycled holder is rebound.
        SalePageBinderItem item = (SalePageBinderItem) cartItemInfo;
        ShippingAreaDropdownView view = new ShippingAreaDropdownView(item.provider, itemView);
        item.provider.attachView(view);
    }
}
