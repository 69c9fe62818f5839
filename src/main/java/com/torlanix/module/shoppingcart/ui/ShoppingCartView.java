/*
 * Contract for a cart screen: loading and refreshing the cart, reaching its buy-extra presenters
 * and cancelling its pending requests.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenter;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenterAlt;
import com.torlanix.shoppingcart.checkout.CartCallback;

public interface ShoppingCartView {

    /**
     * Despite its name, the implementation starts a refresh rather than registering the callback.
     */
    public void setListener(CartCallback callback);

    public void loadCart(CartCallback callback);

    public BuyExtraPresenter getBuyExtraPresenter();

    public BuyExtraPresenterAlt getBuyExtraView();

    public void clearSubscriptions();
}
