/*
 * A row that only shows a background colour.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder;

import android.view.View;

import com.torlanix.module.base.ui.ColorStyleHelper;

/**
 * 只設定背景色的placeholder
 */
public final class PlaceholderViewHolder extends BindableViewHolder {
    public PlaceholderViewHolder(View view) {
        super(view);
        // The colour is set once here because bind does nothing, and recycling keeps it.
        itemView.setBackgroundColor(ColorStyleHelper.getCouponExchangeBarColor());
    }

    @Override
    public void bind(Object item) {
    }
}
