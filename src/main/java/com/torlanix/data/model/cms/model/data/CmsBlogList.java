/*
 * Groups a blog section's title, its items and the module key; the module key is stored but has no
 * getter here, while the title and list are returned as the same objects passed in.
 */
package com.torlanix.data.model.cms.model.data;

import java.util.List;

public class CmsBlogList {
    private CmsTitle cmsTitle;
    private List<CmsBlogItem> blogList;
    private String moduleKey;

    public CmsBlogList(CmsTitle cmsTitle, List<CmsBlogItem> blogList, String moduleKey){
        this.cmsTitle = cmsTitle;
        this.blogList = blogList;
        this.moduleKey = moduleKey;
    }

    public CmsTitle getCmsTitle() {
        return cmsTitle;
    }

    public List<CmsBlogItem> getBlogList() {
        return blogList;
    }
}
