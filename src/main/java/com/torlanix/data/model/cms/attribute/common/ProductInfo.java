/*
 * Gson view of a product module's query settings: a category id, a maximum count and an ordering
 * string.
 */
package com.torlanix.data.model.cms.attribute.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductInfo {

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    /**
     * Bound to the JSON key maxCount and read through getMacCount. Like categoryId, it is 0 when
     * the key is missing.
     */
    @SerializedName("maxCount")
    @Expose
    private int macCount;
    @SerializedName("orderBy")
    @Expose
    private String orderBy;

    public int getMacCount() {
        return macCount;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
