// Stand-in for ExoPlayer's HlsMediaSource (as ModifyHlsMediaSource, the name the SDK gives its
// variant) in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): an HLS stream: its playlist URL, the factory that loads it and the listener load
// events go to.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ModifyHlsMediaSource implements MediaSource {
    final Uri manifestUri;
    final DataSource.Factory dataSourceFactory;
    final Handler eventHandler;
    final AdaptiveMediaSourceEventListener eventListener;

    /**
     * Only stores its arguments; ExoPlayer's HlsMediaSource loads the playlist with them once
     * prepared.
     */
    public ModifyHlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory, Handler eventHandler,
                                AdaptiveMediaSourceEventListener eventListener) {
        this.manifestUri = manifestUri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
