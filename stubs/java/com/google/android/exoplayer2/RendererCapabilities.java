// Stand-in for ExoPlayer's RendererCapabilities in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): whether a renderer can switch tracks.
package com.google.android.exoplayer2;

public interface RendererCapabilities {
    int ADAPTIVE_NOT_SUPPORTED = 0;
}
