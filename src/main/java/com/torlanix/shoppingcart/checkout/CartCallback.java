/*
 * Receives the cart once CartRefresher has fetched and parsed it.
 */
package com.torlanix.shoppingcart.checkout;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public interface CartCallback {

    void onCartLoaded(ShoppingCartV4 cart);
}
