/*
 * Carries one of an article, album or video module. Each constructor sets only its own field, so
 * the other two stay null and users must check which one is set.
 */
package com.torlanix.module.infomodule.ui.item;

import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videolist.VideoModule;

public final class ModuleHolder {
    public ArticleModule articleModule;
    public AlbumModule albumModule;
    public VideoModule videoModule;

    public ModuleHolder(ArticleModule articleModule) {
        this.articleModule = articleModule;
    }

    public ModuleHolder(AlbumModule albumModule) {
        this.albumModule = albumModule;
    }

    public ModuleHolder(VideoModule videoModule) {
        this.videoModule = videoModule;
    }
}
