/*
 * Presenter for the loyalty-point row that keeps no selection state of its own: check changes go
 * straight to the CheckListener given at construction, and prompt taps show the cart's
 * loyalty-point prompt through view, which callers assign after construction.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

public final class LoyaltyPointPresenterImpl implements LoyaltyPointContract.Presenter {
    public ShoppingCartData cartData;
    private LoyaltyPointContract.CheckListener listener;
    public LoyaltyPointContract.View2 view;

    public LoyaltyPointPresenterImpl(ShoppingCartData shoppingCartData, LoyaltyPointContract.CheckListener checkListener) {
        this.cartData = shoppingCartData;
        this.listener = checkListener;
    }

    @Override
    public final void onCheckChanged(boolean isChecked) {
        this.listener.onCheckedChanged(isChecked);
    }

    @Override
    public final void onPromptClicked() {
        this.view.showPromptDialog(this.cartData.getLoyaltyPoint().getPrompt());
    }
}
