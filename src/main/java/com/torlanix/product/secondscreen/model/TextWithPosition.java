/*
 * Tag item pairing text with a position index, for one adapter row.
 */
package com.torlanix.product.secondscreen.model;

import com.torlanix.product.ProductTag;

public class TextWithPosition implements ProductTag {
    private int position;
    public String text;

    public TextWithPosition(int position, String text) {
        this.position = position;
        this.text = text;
    }
}
