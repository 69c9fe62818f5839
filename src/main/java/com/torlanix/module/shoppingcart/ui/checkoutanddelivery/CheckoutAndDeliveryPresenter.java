package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.shoppingcart.ui.ShoppingCartView;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;

/**
 * Holds the cart view, a disposable holder for pending API calls and the cart source used to
 * rebuild the cart when a checkout result arrives.
 */
public final class CheckoutAndDeliveryPresenter {
    ShoppingCartView view;
    DisposableHolder apiHelper = new DisposableHolder();
    ShoppingCartJson cartManager;

    public CheckoutAndDeliveryPresenter(ShoppingCartJson cartManager) {
        this.cartManager = cartManager;
    }

    /**
     * Receives the cart once it has been loaded.
     */
    public interface CartLoadCallback {
        void onCartLoaded(ShoppingCartV4 cart);
    }

    /**
     * One method runs per checkout result code; codes outside the handled set reach none of them.
     */
    public interface CheckoutCallback {
        void onCartEmpty();

        void onError(ReturnCode returnCode);

        void onSuccess(ReturnCode returnCode, String statisticTypeDef);

        void onWarning(ReturnCode returnCode, String statisticTypeDef);
    }
}
