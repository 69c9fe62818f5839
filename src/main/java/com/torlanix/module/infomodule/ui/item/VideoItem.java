/*
 * Adapts a video list entry to Item. The link url is the clip link and the image url is a fixed
 * empty string. RecommendationAdapter builds the picture from the link url for video types.
 */
package com.torlanix.module.infomodule.ui.item;

import com.torlanix.data.model.infomodule.videolist.VideoModuleDataList;

public final class VideoItem implements Item{
    /**
     * Wrapped model read on every getter call except getImageUrl.
     */
    private VideoModuleDataList videoModule;

    public VideoItem(VideoModuleDataList videoModule) {
        this.videoModule = videoModule;
    }

    @Override
    public final String getTitle() {
        return this.videoModule.getTitle();
    }

    @Override
    public final String getSubtitle() {
        return this.videoModule.getSubtitle();
    }

    @Override
    public final String getPublishDate() {
        return this.videoModule.getPublishedDate();
    }

    @Override
    public final String getType() {
        return this.videoModule.getType();
    }

    @Override
    public final String getLinkUrl() {
        return this.videoModule.getClipLink();
    }

    @Override
    public final int getId() {
        return this.videoModule.getId();
    }

    @Override
    public final String getImageUrl() {
        // videos have no image url
        return "";
    }
}
