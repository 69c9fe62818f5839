/*
 * Adapts an article list entry to Item. Title, subtitle, type, image url and id come from the
 * wrapped ArticleModuleDataList, the publish date comes from its getPublishedDate, and the link
 * url is a fixed empty string.
 */
package com.torlanix.module.infomodule.ui.item;

import com.torlanix.data.model.infomodule.articlelist.ArticleModuleDataList;

public final class ArticleItem implements Item{
    /**
     * Wrapped model read on every getter call except getLinkUrl.
     */
    private ArticleModuleDataList articleModule;

    public ArticleItem(ArticleModuleDataList articleModule) {
        this.articleModule = articleModule;
    }

    @Override
    public final String getTitle() {
        return this.articleModule.getTitle();
    }

    @Override
    public final String getSubtitle() {
        return this.articleModule.getSubtitle();
    }

    @Override
    public final String getPublishDate() {
        return this.articleModule.getPublishedDate();
    }

    @Override
    public final String getType() {
        return this.articleModule.getType();
    }

    @Override
    public final String getImageUrl() {
        return this.articleModule.getImageUrl();
    }

    @Override
    public final int getId() {
        return this.articleModule.getId();
    }

    @Override
    public final String getLinkUrl() {
        // articles have no link url
        return "";
    }
}
