/*
 * Adapts generic module data to Item. The link url maps to the firm url, the image url to the
 * cover image url, and the id to the published content id. The other fields pass through
 * unchanged.
 */
package com.torlanix.module.infomodule.ui.item;

import com.torlanix.data.model.infomodule.InfoModuleData;

public final class InfoModuleItem implements Item {

    /**
     * Wrapped model; each getter reads it on every call.
     */
    private InfoModuleData moduleData;

    public InfoModuleItem(InfoModuleData moduleData) {
        this.moduleData = moduleData;
    }

    @Override
    public final String getTitle() {
        return this.moduleData.getTitle();
    }

    @Override
    public final String getSubtitle() {
        return this.moduleData.getSubtitle();
    }

    @Override
    public final String getPublishDate() {
        return this.moduleData.getPublishedDate();
    }

    @Override
    public final String getType() {
        return this.moduleData.getType();
    }

    @Override
    public final String getLinkUrl() {
        return this.moduleData.getFirmUrl();
    }

    @Override
    public final String getImageUrl() {
        return this.moduleData.getCoverImageUrl();
    }

    @Override public final int getId() {
        return moduleData.getPubContentId();
    }
}
