/*
 * Same shape as BannerAttributes, but the StaticBanner is read from the staticBannerC key. It
 * reuses the StaticBanner and Title types from the banner package.
 */
package com.torlanix.data.model.cms.attribute.bannerC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.cms.attribute.banner.StaticBanner;
import com.torlanix.data.model.cms.attribute.banner.Title;

public class BannerCAttributes {

    /**
     * Only this JSON key sets the class apart from the other banner attribute classes. The same
     * getter name returns the content.
     */
    @SerializedName("staticBannerC")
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
