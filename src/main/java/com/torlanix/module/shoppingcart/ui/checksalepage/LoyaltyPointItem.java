/*
 * Row model carrying the loyalty point presenter, shown as view type 10022.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import com.torlanix.TorlaNixApp;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointPresenterImpl;

public final class LoyaltyPointItem implements CartItemInfo {

    public LoyaltyPointPresenterImpl settings;

    public LoyaltyPointItem(LoyaltyPointPresenterImpl settings) {
        this.settings = settings;
    }

    @Override
    public final int getQuantity() {
        // Returns DimensionUtils.dpToPx of 10 with the app display metrics, a size rather than a
        // count of items.
        return DimensionUtils.dpToPx(10.0F, TorlaNixApp.getAppResources().getDisplayMetrics());
    }

    @Override
    public final int getItemType() {
        return 10022;
    }
}
