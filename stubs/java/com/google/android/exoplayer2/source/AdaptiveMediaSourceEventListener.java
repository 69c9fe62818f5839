// Stand-in for ExoPlayer's AdaptiveMediaSourceEventListener in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): what adaptive sources report their loads to.
package com.google.android.exoplayer2.source;

public interface AdaptiveMediaSourceEventListener {
}
