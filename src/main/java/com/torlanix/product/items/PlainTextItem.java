/*
 * Holds the text for a plain text row.
 */
package com.torlanix.product.items;

import com.torlanix.product.ProductTag;

public class PlainTextItem implements ProductTag {
    public String text;

    public PlainTextItem(String text) {
        this.text = text;
    }
}
