// Stand-in for ExoPlayer's DefaultRenderersFactory in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): the renderers' context and DRM session manager.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;

/**
 * Only holds the context and DRM manager; it builds no renderers, unlike ExoPlayer's.
 */
public class DefaultRenderersFactory implements RenderersFactory {
    final Context context;
    final DrmSessionManager<FrameworkMediaCrypto> drmSessionManager;

    public DefaultRenderersFactory(Context context, DrmSessionManager<FrameworkMediaCrypto> drmSessionManager) {
        this.context = context;
        this.drmSessionManager = drmSessionManager;
    }
}
