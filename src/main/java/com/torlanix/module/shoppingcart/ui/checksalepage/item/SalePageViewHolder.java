/*
 * Holder typed to MarginItem that adds nothing to the base ItemAdapter.ItemViewHolder, so binding
 * relies only on inherited behaviour.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.MarginItem;

public final class SalePageViewHolder extends ItemAdapter.ItemViewHolder<MarginItem> {

    public SalePageViewHolder(View itemView) {
        super(itemView);
    }

}
