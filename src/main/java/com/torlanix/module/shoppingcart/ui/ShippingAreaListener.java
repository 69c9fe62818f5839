/*
 * Reacts to a shipping-area choice from the picker row by showing progress and registering a cart
 * reload. The chosen area itself is not read here.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.data.model.shoppingcart.v4.ShippingArea;
import com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea.ShippingAreaContract;

final class ShippingAreaListener implements ShippingAreaContract.Listener {

    private final CheckSalePageFragment fragment;

    ShippingAreaListener(final CheckSalePageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAreaSelected(final ShippingArea area) {
        fragment.showProgress();
        fragment.refreshCart();
    }
}
