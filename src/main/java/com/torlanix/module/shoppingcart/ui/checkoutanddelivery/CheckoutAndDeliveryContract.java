/*
 * Declares the two sides of the checkout-and-delivery screen as a pair of interfaces. The
 * presenter side takes user actions: refresh, resume, stop, choosing a shipping row, checking out,
 * changing quantity, removing an item and clearing the cart. The view side shows loading state,
 * text, pay-type and shipping-type lists, cart data and errors. Neither side is implemented here.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.shoppingcart.ui.ShoppingCartView;

import java.util.List;

/**
 * MVP contract
 */
public interface CheckoutAndDeliveryContract {

    interface View2 {

        void setLoading(boolean isLoading);

        void showTitle(String title);

        void showMessage(String message);

        void showNotice(String notice);

        void showWarning(String notice);

        /**
         * Receives pay-type rows.
         */
        void showItems(List<PayTypeItem> items);

        /**
         * Receives shipping-type rows, which is the same row type that ShippingRadioView binds.
         */
        void showOptions(List<ShippingTypeItem> item);

        void showCartV4(ShoppingCartV4 data);

        void showCartData(ShoppingCartData shoppingCart);

        void showReturnCodeError(ReturnCode returnCode);

        /**
         * Receives the API path of a failed call, while showUpdateError receives the request data
         * that was sent.
         */
        void showApiError(ReturnCode returnCode, String apiPath, int type, int subType);

        void showUpdateError(ReturnCode returnCode, String requestData, int type, int subType);
    }

    interface Presenter {

        void refresh();

        void attachActivity(ShoppingCartView shoppingCartView);

        void stop();

        void selectShipping(int position);

        void checkout();

        void changeQuantity(int requestTime);

        void removeItem(int requestTime);

        void clearCart();

        void onResume();
    }
}
