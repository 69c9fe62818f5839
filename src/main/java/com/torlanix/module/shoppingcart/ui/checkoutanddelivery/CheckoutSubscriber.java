/*
 * Receives the pay-process reply started by CheckoutAndDeliveryPresenter.checkout and calls one
 * CheckoutCallback method according to its ApiCode. Errors in the stream itself are left to the
 * ErrorSubscriber base.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

final class CheckoutSubscriber extends ErrorSubscriber {
    final CheckoutAndDeliveryPresenter presenter;
    final CheckoutAndDeliveryPresenter.CheckoutCallback callback;

    CheckoutSubscriber(CheckoutAndDeliveryPresenter presenter, CheckoutAndDeliveryPresenter.CheckoutCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onNext(Object o) {
        // The cast expects the stream to emit ReturnCode; any other type throws
        // ClassCastException.
        ReturnCode returnCode = (ReturnCode) o;
        ApiCode code = ApiCode.fromCode(returnCode.ReturnCode);
        // The cart is rebuilt from the presenter's current JSON. The statistics type therefore
        // reflects the pay type selected when the reply arrives. The success and warning paths
        // need a selected pay type group to be present.
        ShoppingCartV4 cart = presenter.cartManager.toShoppingCart();
        switch (code) {
            case API0001:
                callback.onSuccess(
                        returnCode,
                        cart.getShoppingCartData().getSelectedCheckoutPayTypeGroup().getStatisticsTypeDef());
                break;
            case API0006:
                callback.onWarning(
                        returnCode,
                        cart.getShoppingCartData().getSelectedCheckoutPayTypeGroup().getStatisticsTypeDef());
                break;
            case API0002:
                callback.onCartEmpty();
                break;
            case API0007:
                callback.onError(returnCode);
                break;
            // Any other code calls no callback at all.
            default:
                break;
        }
    }
}
