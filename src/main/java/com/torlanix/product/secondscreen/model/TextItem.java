/*
 * Tag item that carries a single text string for one adapter row.
 */
package com.torlanix.product.secondscreen.model;

import com.torlanix.product.ProductTag;

public class TextItem implements ProductTag {
    public String text;

    public TextItem(String text) {
        this.text = text;
    }
}
