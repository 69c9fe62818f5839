/*
 * Wraps the banner material list given to the constructor. getList returns that same list rather
 * than a copy, so a change made through either reference shows in both.
 */
package com.torlanix.data.model.cms.model.data;

import java.util.List;

/**
 * The carousel material list for a HeaderA module.
 */
public class CmsHeaderA {

    private List<CmsBannerMaterial> mList;

    public CmsHeaderA(List<CmsBannerMaterial> list) {
        this.mList = list;
    }

    public List<CmsBannerMaterial> getList() {
        return mList;
    }
}
