/*
 * Row model holding a shipping-area presenter; it reports view type 10021 and uses the
 * middle_margin_top dimension in pixels, read from the given context, as its quantity.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import android.content.Context;

import com.torlanix.AppResources;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea.ShippingAreaContract;

public final class SalePageBinderItem implements CartItemInfo {

    public SalePageBinderItem(Context context, ShippingAreaContract.Presenter provider) {
        this.context = context;
        this.provider = provider;
    }

    @Override
    public final int getQuantity() {
        return context.getResources().getDimensionPixelSize(AppResources.DimenRes.middle_margin_top);
    }

    @Override
    public final int getItemType() {
        return 10021;
    }

    private final Context context;
    /**
     * Public so code bound to this item can reach the presenter; the 10021 holder is created with
     * its view alone.
     */
    public final ShippingAreaContract.Presenter provider;
}
