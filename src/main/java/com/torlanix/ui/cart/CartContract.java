/*
 * Declares the callbacks AddCartPresenter uses to drive the screen: messages, loading, the SKU
 * selector and analytics events.
 */
package com.torlanix.ui.cart;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.ui.AddShoppingCartButton;

public final class CartContract {

    public interface CartView {

        void finishAddCart();

        void showMessage(int msgId);

        void showSalePage(SalePageWrapper salePage);

        void showErrorMessage(String msg);

        void showReturnCode(ReturnCode code);

        void hideLoading();

        /**
         * Takes resource ids for category, action and label, while trackGaEventByName takes plain
         * strings plus the sale page id.
         */
        void trackGaEvent(int category, int action, int label);

        void trackGaEventByName(String category, String action, String salePageId);

        void showSkuSelector(SalePageWrapper data, AddShoppingCartButton.AddToCartConfig config);
    }
}
