/*
 * Caps activity lists at five entries. exceedsLimit is true from a count of six, and limitList
 * returns a view of the first five, backed by the original list.
 */
package com.torlanix.product.firstscreen.model;

import com.torlanix.product.ProductTag;

import java.util.List;

public class ProductListLimit implements ProductTag {
    public int count;

    public ProductListLimit(int count) {
        this.count = count;
    }

    public final boolean exceedsLimit() {
        return this.count > 5;
    }

    public static List<ProductApplicableActivityDetailModel> limitList(List<ProductApplicableActivityDetailModel> list) {
        return list.size() > 5 ? list.subList(0, 5) : list;
    }
}
