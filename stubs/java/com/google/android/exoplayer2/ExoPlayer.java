// Stand-in for ExoPlayer's ExoPlayer in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): a player with renderers that is given a media source.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    int getRendererCount();

    int getRendererType(int index);

    void prepare(MediaSource mediaSource);
}
