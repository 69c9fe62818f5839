// Stand-in for ExoPlayer's DashMediaSource in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): a DASH stream: its manifest URL, the factories that load
// the manifest and chunks, and the listener load events go to.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource implements MediaSource {
    final Uri manifestUri;
    final DataSource.Factory manifestDataSourceFactory;
    final DashChunkSource.Factory chunkSourceFactory;
    final Handler eventHandler;
    final AdaptiveMediaSourceEventListener eventListener;

    /**
     * Only stores its arguments; ExoPlayer's source loads the manifest and chunks with them once
     * prepared.
     */
    public DashMediaSource(Uri manifestUri, DataSource.Factory manifestDataSourceFactory,
              DashChunkSource.Factory chunkSourceFactory, Handler eventHandler,
              AdaptiveMediaSourceEventListener eventListener) {
        this.manifestUri = manifestUri;
        this.manifestDataSourceFactory = manifestDataSourceFactory;
        this.chunkSourceFactory = chunkSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
