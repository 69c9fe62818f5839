// Stand-in for ExoPlayer's MediaDrmCallback in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): what fetches DRM licenses.
package com.google.android.exoplayer2.drm;

public interface MediaDrmCallback {
}
