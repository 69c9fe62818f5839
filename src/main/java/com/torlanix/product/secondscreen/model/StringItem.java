/*
 * Tag item holding a string with no non-null guarantee, unlike NonEmptyStringItem.
 */
package com.torlanix.product.secondscreen.model;

import com.torlanix.product.ProductTag;

public class StringItem implements ProductTag {
    public String text;

    public StringItem(String text) {
        this.text = text;
    }
}
