/*
 * Holds one non-null line of text for a dotted text row.
 */
package com.torlanix.product.items;

import android.support.annotation.NonNull;

import com.torlanix.product.ProductTag;

public class DottedTextItem implements ProductTag {
    @NonNull
    public String text;

    public DottedTextItem(@NonNull String text) {
        this.text = text;
    }
}
