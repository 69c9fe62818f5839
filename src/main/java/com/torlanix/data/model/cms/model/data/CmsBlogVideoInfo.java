/*
 * Read-only holder for a video URL; with no constructor argument or setter, only reflection can
 * fill it.
 */
package com.torlanix.data.model.cms.model.data;

public class CmsBlogVideoInfo {
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

}
