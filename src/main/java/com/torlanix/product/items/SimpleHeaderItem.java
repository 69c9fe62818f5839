/*
 * Holds the header text that a simple header row shows.
 */
package com.torlanix.product.items;

import com.torlanix.product.ProductTag;

public class SimpleHeaderItem implements ProductTag {
    public String text;

    public SimpleHeaderItem(String text) {
        this.text = text;
    }
}
