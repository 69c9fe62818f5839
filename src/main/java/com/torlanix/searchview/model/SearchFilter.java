/*
 * Mutable holder for the search page's filter choices, written by the filter screens. clear and
 * reset differ only in whether the shop category is dropped as well.
 */
package com.torlanix.searchview.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The filter choices of the search page: price range, pay and shipping types and category.
 */
public final class SearchFilter {

    /**
     * Prices are kept as text and go back to empty on clear or reset.
     */
    public String minPrice = "";
    public String maxPrice = "";
    public ArrayList<String> payTypes = new ArrayList<>();
    public ArrayList<String> shippingTypes = new ArrayList<>();
    /**
     * categoryId, categoryName and level are never touched by clear or reset, so a chosen category
     * survives both.
     */
    public int shopCategoryId;
    public int categoryId;
    public String categoryName;
    public int level;

    /**
     * Drops prices, pay and shipping types and the shop category; the chosen category stays.
     */
    public void clear() {
        minPrice = "";
        maxPrice = "";
        payTypes.clear();
        shippingTypes.clear();
        shopCategoryId = 0;
    }

    /**
     * Drops the options of the options page: prices, pay and shipping types.
     */
    public void reset() {
        minPrice = "";
        maxPrice = "";
        payTypes.clear();
        shippingTypes.clear();
    }

    /**
     * Appends without removing duplicates; call reset or clear first to replace the list rather
     * than extend it.
     */
    public void addPayTypes(Collection<String> types) {
        payTypes.addAll(types);
    }

    public void addShippingTypes(Collection<String> types) {
        shippingTypes.addAll(types);
    }
}
