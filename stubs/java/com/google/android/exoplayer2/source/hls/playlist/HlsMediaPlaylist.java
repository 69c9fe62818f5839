// Stand-in for ExoPlayer's HlsMediaPlaylist in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): the tag lines of an HLS media playlist.
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.Collections;
import java.util.List;

public final class HlsMediaPlaylist {
    public final List<String> tags;

    /**
     * Only tags; ExoPlayer's playlist also lists segments.
     */
    public HlsMediaPlaylist(List<String> tags) {
        this.tags = Collections.unmodifiableList(tags);
    }
}
