/*
 * Holds a selected flag as a product tag, set from the constructor's show argument.
 */
package com.torlanix.product.firstscreen.model;

import com.torlanix.product.ProductTag;

public class ProductToggleModel implements ProductTag {
    public boolean selected;

    public ProductToggleModel(boolean show) {
        this.selected = show;
    }
}
