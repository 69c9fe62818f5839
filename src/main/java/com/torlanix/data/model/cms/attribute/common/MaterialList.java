/*
 * One banner material entry: a position index, a link URL, a mobile image URL and that image's
 * size as MobileImageInfo.
 */
package com.torlanix.data.model.cms.attribute.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaterialList {

    /**
     * Boxed Integer, so a missing itemIndex reads as null rather than 0. Unboxing it into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("itemIndex")
    @Expose
    private Integer itemIndex;
    @SerializedName("linkUrl")
    @Expose
    private String linkUrl;
    /**
     * Null when the entry has no mobileImageInfo object, independent of whether imageUrlMobile is
     * present.
     */
    @SerializedName("mobileImageInfo")
    @Expose
    private MobileImageInfo mobileImageInfo;
    @SerializedName("imageUrlMobile")
    @Expose
    private String imageUrlMobile;

    public Integer getItemIndex() {
        return itemIndex;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public MobileImageInfo getMobileImageInfo() {
        return mobileImageInfo;
    }

    public String getImageUrlMobile() {
        return imageUrlMobile;
    }
}
