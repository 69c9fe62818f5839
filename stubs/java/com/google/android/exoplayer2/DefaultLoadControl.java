// Stand-in for ExoPlayer's DefaultLoadControl in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): the buffer sizes the player is made with.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * Only stores the allocator and buffer thresholds; nothing reads them, so unlike ExoPlayer's class
 * they never govern buffering.
 */
public class DefaultLoadControl implements LoadControl {
    final DefaultAllocator allocator;
    final int minBufferMs;
    final int maxBufferMs;
    final long bufferForPlaybackMs;
    final long bufferForPlaybackAfterRebufferMs;

    public DefaultLoadControl() {
        this(new DefaultAllocator(true, 64 * 1024), 15000, 30000, 2500, 5000);
    }

    public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs,
                              long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }
}
