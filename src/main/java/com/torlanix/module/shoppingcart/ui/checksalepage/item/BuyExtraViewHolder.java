/*
 * Wraps a BuyExtraView as an ItemAdapter row; the constructor only passes the view to
 * ItemAdapter.ItemViewHolder, and the holder keeps no state of its own.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraView;

/**
 * Row holding the buy extra list; the presenter binds the view itself, so binding does nothing.
 */
public final class BuyExtraViewHolder extends ItemAdapter.ItemViewHolder {

    public BuyExtraViewHolder(BuyExtraView itemView) {
        super(itemView);
    }
}
