// Stand-in for ExoPlayer's DashChunkSource in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): what makes the chunk sources of a DASH stream.
package com.google.android.exoplayer2.source.dash;

public interface DashChunkSource {
    /**
     * Empty here; ExoPlayer's Factory declares a creation method.
     */
    interface Factory {
    }
}
