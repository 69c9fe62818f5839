/*
 * Gson target for a header module's attribute object, where the carousel, unlimited-height
 * carousel and static banner groups each wrap a list of materials. HeaderAConverter reads only the
 * unlimited-height group, and any key missing from the JSON leaves its field null.
 */
package com.torlanix.data.model.cms.attribute.navibrand.one;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attributes {

    @SerializedName("customLinkListMenu")
    @Expose
    private List<Object> customLinkListMenu = null;
    @SerializedName("staticBanner")
    @Expose
    private StaticBanner staticBanner;

    @SerializedName("unlimitedHeightCarouselItems")
    @Expose
    private UnlimitedHeightCarouselItems unlimitedHeightCarouselItems;

    @SerializedName("carouselItems")
    @Expose
    private CarouselItems carouselItems;

    public StaticBanner getStaticBanner() {
        return staticBanner;
    }

    public UnlimitedHeightCarouselItems getUnlimitedHeightCarouselItems() {
        return unlimitedHeightCarouselItems;
    }

    public CarouselItems getCarouselItems() {
        return carouselItems;
    }
}
