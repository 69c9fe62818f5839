/*
 * Gson view of a blog module: the shared Title type plus a list of CmsBlogItem entries from
 * blogList.
 */
package com.torlanix.data.model.cms.attribute.blog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.cms.attribute.banner.Title;
import com.torlanix.data.model.cms.model.data.CmsBlogItem;

import java.util.List;

public class BlogAttribute {

    @SerializedName("title")
    @Expose
    private Title title;
    /**
     * Stays null, not empty, when blogList is absent, so code that iterates it needs a null check.
     */
    @SerializedName("blogList")
    @Expose
    private List<CmsBlogItem> blogList = null;

    public Title getTitle() {
        return title;
    }

    public List<CmsBlogItem> getBlogList() {
        return blogList;
    }
}
