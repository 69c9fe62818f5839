/*
 * Adapts an album list entry to Item. Title, subtitle, publish date, type, image url and id come
 * from the wrapped AlbumModuleDataList, and the link url is a fixed empty string.
 */
package com.torlanix.module.infomodule.ui.item;

import com.torlanix.data.model.infomodule.albumlist.AlbumModuleDataList;

public final class AlbumItem implements Item {
    /**
     * Every getter except getLinkUrl reads this model directly, so a null model makes those calls
     * throw.
     */
    private AlbumModuleDataList albumModule;

    public AlbumItem(AlbumModuleDataList albumModule) {
        this.albumModule = albumModule;
    }

    @Override
    public final String getTitle() {
        return albumModule.getTitle();
    }

    @Override
    public final String getSubtitle() {
        return albumModule.getSubtitle();
    }

    @Override
    public final String getPublishDate() {
        return albumModule.getPublishDate();
    }

    @Override
    public final String getType() {
        return albumModule.getType();
    }

    @Override
    public final String getImageUrl() {
        return albumModule.getImageUrl();
    }

    @Override
    public final int getId() {
        return albumModule.getId();
    }

    @Override
    public final String getLinkUrl() {
        // albums have no link url
        return "";
    }
}
