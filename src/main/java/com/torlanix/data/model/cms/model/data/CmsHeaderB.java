/*
 * Holds the header block's two image lists, carousel first and static banner second, matching the
 * order HeaderBConverter passes them; the getters return those same list objects.
 */
package com.torlanix.data.model.cms.model.data;

import java.util.List;

public class CmsHeaderB {

    private List<CmsBannerMaterial> mCarouselItems;

    private List<CmsBannerMaterial> mBanner;

    public CmsHeaderB(List<CmsBannerMaterial> carouselItems, List<CmsBannerMaterial> banner) {
        this.mCarouselItems = carouselItems;
        this.mBanner = banner;
    }

    public List<CmsBannerMaterial> getCarouselItems() {
        return mCarouselItems;
    }

    public List<CmsBannerMaterial> getBanner() {
        return mBanner;
    }
}
