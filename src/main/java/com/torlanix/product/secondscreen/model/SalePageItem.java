/*
 * Tag item pairing a short sale page summary with a list position, for one adapter row.
 */
package com.torlanix.product.secondscreen.model;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.product.ProductTag;

public class SalePageItem implements ProductTag {
    public SalePageShort salePage;
    private int position;

    public SalePageItem(SalePageShort salePage, int position) {
        this.salePage = salePage;
        this.position = position;
    }
}
