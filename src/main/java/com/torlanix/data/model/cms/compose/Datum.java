/*
 * Gson target for one entry in a compose response, holding a category id, a maximum count and the
 * sale pages listed for it.
 */
package com.torlanix.data.model.cms.compose;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("ShopCategoryId")
    @Expose
    private Integer categoryId;
    /**
     * This field is primitive, so a missing MaxCount reads as 0, while a missing ShopCategoryId
     * leaves the boxed id null.
     */
    @SerializedName("MaxCount")
    @Expose
    private int maxCount;
    @SerializedName("SalePageList")
    @Expose
    private List<SalePageList> salePageList = null;

    public Integer getCategoryId() {
        return categoryId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public List<SalePageList> getSalePageList() {
        return salePageList;
    }
}
