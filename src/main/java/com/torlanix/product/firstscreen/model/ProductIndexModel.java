/*
 * Carries one int index, set by the constructor, as a product tag.
 */
package com.torlanix.product.firstscreen.model;

import com.torlanix.product.ProductTag;

public class ProductIndexModel implements ProductTag {
    public int index;

    public ProductIndexModel(int index) {
        this.index = index;
    }
}
