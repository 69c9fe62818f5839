package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;

import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.TopMarginItem;

/**
 * Binds TopMarginItem and adds no views or bind logic of its own.
 */
public final class EmptyViewHolder extends ItemAdapter.ItemViewHolder<TopMarginItem> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
