/*
 * Row holder for the loyalty-point redemption option. Each bind creates a LoyaltyPointViewImpl
 * over the row and links it both ways with the item's LoyaltyPointPresenterImpl. It then pushes
 * the current loyalty-point state from the presenter's cart data into that view.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;

import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.LoyaltyPointItem;
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointPresenterImpl;
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointViewImpl;

/**
 * 結帳頁點數折抵
 */

public final class LoyaltyPointViewHolder extends ItemAdapter.ItemViewHolder {

    public LoyaltyPointViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(CartItemInfo cartItemInfo) {
        LoyaltyPointItem loyaltyPointItem = (LoyaltyPointItem) cartItemInfo;
        super.bind(loyaltyPointItem);
        // Because a new view wrapper is made on each bind, the presenter always points at the row
        // bound most recently. Both links are set before the setters below run.
        LoyaltyPointViewImpl loyaltyPointView = new LoyaltyPointViewImpl(itemView);
        loyaltyPointView.presenter = loyaltyPointItem.settings;
        LoyaltyPointPresenterImpl presenter = loyaltyPointItem.settings;
        presenter.view = loyaltyPointView;
        // cartData.getLoyaltyPoint() must be non-null here. It is read four times: for
        // availability, checked state, rule text and discount.
        loyaltyPointView.setAvailable(presenter.cartData.getLoyaltyPoint().isEnableOption());
        loyaltyPointView.setChecked(presenter.cartData.getLoyaltyPoint().isUsing());
        loyaltyPointView.setTitle(presenter.cartData.getLoyaltyPoint().getRuleDescription());
        loyaltyPointView.showDiscount(presenter.cartData.getLoyaltyPoint().getDiscountPrice());
    }
}
