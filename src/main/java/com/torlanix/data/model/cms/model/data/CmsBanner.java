/*
 * Holds a banner section as a title plus its banner materials; both are stored as passed, and the
 * getters return those same objects.
 */
package com.torlanix.data.model.cms.model.data;

import java.util.List;

/**
 * banner區塊
 */
public class CmsBanner {
    private CmsTitle mCmsTitle;
    private List<CmsBannerMaterial> mCmsBannerMaterial;

    public CmsBanner(CmsTitle cmsTitle, List<CmsBannerMaterial> cmsBannerMaterial){
        mCmsTitle = cmsTitle;
        mCmsBannerMaterial = cmsBannerMaterial;
    }

    public CmsTitle getCmsTitle() {
        return mCmsTitle;
    }

    public List<CmsBannerMaterial> getCmsBannerMaterial() {
        return mCmsBannerMaterial;
    }
}
