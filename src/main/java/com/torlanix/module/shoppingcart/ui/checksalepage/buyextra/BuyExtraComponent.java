package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;
import com.torlanix.data.model.shoppingcart.buyextra.SalePage;
import com.torlanix.ui.AddShoppingCartButton;

/**
 * Buy extra component.
 */
public interface BuyExtraComponent {
    /**
     * notify component of the last visible position in list.
     * @param position the current last visible position in list.
     */
    void updateLastVisiblePosition(int position);
    /**
     * Returns the cart configuration given to each item's add to cart presenter.
     */
    AddShoppingCartButton.AddToCartConfig createCartButtonListener();
    void openSalePage(SalePage salePage);
    void selectSalePage(SalePage salePage, int position);
    void refreshCart();
    /**
     * Decides whether item views show their add to cart button.
     */
    boolean canAddToCart();

    /**
     * Called with null data and false whenever no usable sale pages were returned.
     */
    interface Callback2 {
        /**
         * Trigger callback when API callback.
         * @param buyExtra the Buy Extra object
         * @param hasData has valid data from backend.
         */
        void onResult(BuyExtraData buyExtra, boolean hasData);
    }

    interface Listener {
        /**
         * Notifier for listener on any buy extra change.
         */
        void onChanged();
    }
}
