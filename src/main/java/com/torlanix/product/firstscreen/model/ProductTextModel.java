/*
 * Holds one text string, annotated non-null, as a product tag set by the constructor.
 */
package com.torlanix.product.firstscreen.model;

import android.support.annotation.NonNull;

import com.torlanix.product.ProductTag;

public class ProductTextModel implements ProductTag {
    @NonNull
    public String text;

    public ProductTextModel(@NonNull String text) {
        this.text = text;
    }
}
