/*
 * Row model of view type 10018 whose quantity is the middle_margin_top dimension in pixels.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import android.content.Context;

import com.torlanix.AppResources;
import com.torlanix.shoppingcart.checkout.CartItemInfo;

public final class MarginItem implements CartItemInfo {

    public MarginItem(Context context) {
        this.context = context;
    }

    @Override
    public final int getQuantity() {
        // getDimensionPixelSize rounds the dimension to whole pixels.
        return context.getResources().getDimensionPixelSize(AppResources.DimenRes.middle_margin_top);
    }

    @Override
    public final int getItemType() {
        return 10018;
    }

    private final Context context;
}
