/*
 * A spacer row of item type 10019 whose getQuantity returns the middle_margin_top dimension in
 * pixels, read from the Context's resources on each call.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import android.content.Context;

import com.torlanix.AppResources;
import com.torlanix.shoppingcart.checkout.CartItemInfo;

public final class TopMarginItem implements CartItemInfo {
    private final Context context;

    public TopMarginItem(Context context) {
        this.context = context;
    }

    @Override
    public final int getQuantity() {
        return context.getResources().getDimensionPixelSize(AppResources.Dimen.middle_margin_top);
    }

    @Override
    public final int getItemType() {
        return 10019;
    }
}
