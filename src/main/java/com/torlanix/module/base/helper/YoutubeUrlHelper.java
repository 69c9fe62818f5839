/*
 * Builds a YouTube thumbnail url for a link by delegating to LinkHelper.
 */
package com.torlanix.module.base.helper;

import com.torlanix.module.base.link.LinkHelper;

public final class YoutubeUrlHelper {

    public String getThumbnailUrl(String url) {
        return new LinkHelper().getYoutubeThumbnailUrl(url);
    }
}
