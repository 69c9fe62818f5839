/*
 * Article detail body mapped from JSON through Expose and SerializedName and reached only through
 * getters. Every field is a boxed value or a reference, so a key the JSON leaves out reads as
 * null, with itemList as the one exception.
 */
package com.torlanix.data.model.infomodule.articledetailv2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the article detail response.
 */
public class InfoModuleArticleDetailData {

    /**
     * An Integer rather than an int, so a missing Id is null, and unboxing it into an int throws a
     * NullPointerException.
     */
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Subtitle")
    private String subtitle;
    @Expose
    @SerializedName("Uuid")
    private String uuid;
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("PublishedDate")
    private String publishedDate;
    @Expose
    @SerializedName("Introduction")
    private String introduction;
    /**
     * Starts as an empty ArrayList, so a missing ItemList key leaves it empty rather than null. A
     * JSON value of null still replaces it with null, because Gson sets null into non-primitive
     * fields.
     */
    @Expose
    @SerializedName("ItemList")
    private List<InfoModuleCommonDetailDataItemList> itemList = new ArrayList<>();
    @Expose
    @SerializedName("Shop")
    private InfoModuleArticleDetailShop shop;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUuid() {
        return uuid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * Returns the stored list itself, so a change made by a caller alters this object.
     */
    public List<InfoModuleCommonDetailDataItemList> getItemList() {
        return itemList;
    }

    public InfoModuleArticleDetailShop getShop() {
        return shop;
    }
}
