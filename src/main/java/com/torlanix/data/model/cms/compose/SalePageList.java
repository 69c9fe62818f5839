/*
 * Gson target for one sale page in a compose response, mapping capitalised JSON keys onto the
 * title, prices, picture URLs, selling quantity and sold-out flag. The class has only getters and
 * no setters, so its values are those read from the JSON.
 */
package com.torlanix.data.model.cms.compose;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class SalePageList {

    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * BigDecimal keeps the price exactly as sent, so a value such as 19.90 does not pick up binary
     * floating-point error.
     */
    @SerializedName("Price")
    @Expose
    private BigDecimal price;
    @SerializedName("PicUrl")
    @Expose
    private String picUrl;
    @SerializedName("DynamicPicUrl")
    @Expose
    private String dynamicPicUrl;
    /**
     * Boxed, so it is null when IsDynamicPic is absent; unboxing getIsDynamicPic or getIsSoldOut
     * in a condition would then throw.
     */
    @SerializedName("IsDynamicPic")
    @Expose
    private Boolean isDynamicPic;
    /**
     * Holds picture URL strings exactly as sent; no image prefix is added here.
     */
    @SerializedName("PicList")
    @Expose
    private List<String> picList = null;
    @SerializedName("SuggestPrice")
    @Expose
    private BigDecimal suggestPrice;
    @SerializedName("SellingQty")
    @Expose
    private Integer sellingQty;
    @SerializedName("IsSoldOut")
    @Expose
    private Boolean isSoldOut;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDynamicPicUrl() {
        return dynamicPicUrl;
    }

    public Boolean getIsDynamicPic() {
        return isDynamicPic;
    }

    public List<String> getPicList() {
        return picList;
    }

    public BigDecimal getSuggestPrice() {
        return suggestPrice;
    }

    public Integer getSellingQty() {
        return sellingQty;
    }

    public Boolean getIsSoldOut() {
        return isSoldOut;
    }
}
