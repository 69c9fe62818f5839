/*
 * Gson target for a product module's attributes: a shared Title and a shared ProductInfo, each
 * mapped from one JSON key and left null when the key is missing, so callers must null-check both
 * getters.
 */
package com.torlanix.data.model.cms.attribute.productA;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.cms.attribute.banner.Title;
import com.torlanix.data.model.cms.attribute.common.ProductInfo;

public class ProductAAttributes {

    @SerializedName("title")
    @Expose
    private Title title;

    @SerializedName("productInfo")
    @Expose
    private ProductInfo productInfo;

    public Title getTitle() {
        return title;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

}
