/*
 * Gson view of a banner module's attributes: a StaticBanner read from the staticBannerA key and a
 * Title read from title.
 */
package com.torlanix.data.model.cms.attribute.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerAttributes {

    /**
     * The JSON key is staticBannerA; the Java field name plays no part in the mapping.
     */
    @SerializedName("staticBannerA")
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
