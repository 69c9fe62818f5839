/*
 * Wraps a BuyExtraView2 as an ItemAdapter row. The holder adds no fields or binding logic, and the
 * view arrives already built from the caller.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraView2;

/**
 * Row holding the threshold buy extra list; the presenter binds the view itself, so binding does
 * nothing.
 */
public final class BuyExtraDialogViewHolder extends ItemAdapter.ItemViewHolder {

    public BuyExtraDialogViewHolder(BuyExtraView2 itemView) {
        super(itemView);
    }
}
