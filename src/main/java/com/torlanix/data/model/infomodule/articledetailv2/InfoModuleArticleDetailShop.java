/*
 * Holds only the shop name of an article detail, which is null when the ShopName key is absent.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shop shown with an article detail.
 */
public class InfoModuleArticleDetailShop {

    @Expose
    @SerializedName("ShopName")
    private String shopName;

    public String getShopName() {
        return shopName;
    }
}
