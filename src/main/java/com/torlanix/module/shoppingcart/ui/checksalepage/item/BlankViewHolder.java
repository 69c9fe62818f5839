/*
 * Placeholder row holder whose bind does nothing, so the row shows only what its inflated layout
 * already contains.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;

import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;

public final class BlankViewHolder extends ItemAdapter.ItemViewHolder<CartItemInfo> {

    public BlankViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(CartItemInfo cartItemInfo) {
    }
}
