// Stand-in for ExoPlayer's DefaultAllocator in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): the size of the buffers media is loaded into.
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {
    final boolean trimOnReset;
    final int individualAllocationSize;

    /**
     * Allocates nothing, unlike ExoPlayer's; it only stores arguments.
     */
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
