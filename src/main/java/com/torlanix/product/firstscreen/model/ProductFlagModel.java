package com.torlanix.product.firstscreen.model;

import com.torlanix.product.ProductTag;

/**
 * A tag that holds an on/off flag, which starts as the value given to the constructor.
 */
public class ProductFlagModel implements ProductTag {
    public boolean enabled = true;

    public ProductFlagModel(final boolean enabled) {
        this.enabled = enabled;
    }
}
