/*
 * Adapts the presenter's CartLoadCallback to the CartCallback interface that the view's loadCart
 * expects. A cart loaded by the view is then passed on to whoever called the presenter's loadCart.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.shoppingcart.checkout.CartCallback;

final class CartCallbackAdapter implements CartCallback {
    final CheckoutAndDeliveryPresenter presenter;
    final CheckoutAndDeliveryPresenter.CartLoadCallback loadCallback;

    CartCallbackAdapter(CheckoutAndDeliveryPresenter presenter, CheckoutAndDeliveryPresenter.CartLoadCallback loadCallback) {
        this.presenter = presenter;
        this.loadCallback = loadCallback;
    }


    @Override
    public final void onCartLoaded(ShoppingCartV4 shoppingCart) {
        // Passes the same cart object straight on, with no copy and no null check.
        loadCallback.onCartLoaded(shoppingCart);
    }
}
