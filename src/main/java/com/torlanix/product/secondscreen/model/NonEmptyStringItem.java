/*
 * Tag item holding text marked non-null, for adapter rows that need a string.
 */
package com.torlanix.product.secondscreen.model;

import android.support.annotation.NonNull;

import com.torlanix.product.ProductTag;

public class NonEmptyStringItem implements ProductTag {
    @NonNull
    public String text;

    public NonEmptyStringItem(@NonNull String text) {
        this.text = text;
    }
}
