// Stand-in for ExoPlayer's SsChunkSource in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): what makes the chunk sources of a SmoothStreaming stream.
package com.google.android.exoplayer2.source.smoothstreaming;

public interface SsChunkSource {
    /**
     * Empty here; ExoPlayer's Factory declares a creation method.
     */
    interface Factory {
    }
}
