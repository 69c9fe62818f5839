/*
 * Wraps one SalePageShort so the reach quantity list can hold it as an ItemData; getData hands
 * back the same object that was given to the constructor.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model.ItemData;

/**
 * A target sale page row of the reach quantity list; it takes one of the two grid columns.
 */
public final class SalePageItem implements ItemData<SalePageShort> {
    private final SalePageShort salePage;

    public SalePageItem(SalePageShort salePage) {
        this.salePage = salePage;
    }

    @Override
    public SalePageShort getData() {
        return salePage;
    }
}
