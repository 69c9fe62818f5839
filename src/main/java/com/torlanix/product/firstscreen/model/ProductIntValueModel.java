/*
 * Carries one public int value, set by the constructor, as a product tag.
 */
package com.torlanix.product.firstscreen.model;

import com.torlanix.product.ProductTag;

public class ProductIntValueModel implements ProductTag {
    public int value;

    public ProductIntValueModel(int value) {
        this.value = value;
    }
}
