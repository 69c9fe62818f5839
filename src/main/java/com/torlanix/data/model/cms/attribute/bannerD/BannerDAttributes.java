/*
 * Same shape as the other banner attribute classes, but the banner content is read from the
 * carouselBanner key and the heading from title.
 */
package com.torlanix.data.model.cms.attribute.bannerD;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.cms.attribute.banner.StaticBanner;
import com.torlanix.data.model.cms.attribute.banner.Title;

public class BannerDAttributes {

    /**
     * The carouselBanner object maps onto the same StaticBanner type and field name as in variants
     * A to C, so its materialList is read the same way.
     */
    @SerializedName("carouselBanner")
    @Expose
    private StaticBanner mStaticBanner;
    @SerializedName("title")
    @Expose
    private Title title;


    public Title getTitle() {
        return title;
    }

    public StaticBanner getStaticBanner() {
        return mStaticBanner;
    }


}
