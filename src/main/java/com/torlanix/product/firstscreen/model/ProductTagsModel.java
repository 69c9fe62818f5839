/*
 * Pairs an optional list of tag strings with an optional title as a product tag; the constructor
 * stores the given list itself, not a copy.
 */
package com.torlanix.product.firstscreen.model;

import android.support.annotation.Nullable;

import com.torlanix.product.ProductTag;

import java.util.ArrayList;

public class ProductTagsModel implements ProductTag {
    @Nullable
    public ArrayList<String> tags;
    @Nullable
    public String title;

    public ProductTagsModel(ArrayList<String> tags, @Nullable String title) {
        this.tags = tags;
        this.title = title;
    }
}
