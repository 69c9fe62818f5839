// Stand-in for ExoPlayer's DefaultDrmSessionManager in the 2.5-era form the SDK calls (no served ExoPlayer, 2.14.2 or
// 2.19.1, has that API): a scheme's MediaDrm with its license callback and the listener
// DRM events go to.
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import java.util.HashMap;
import java.util.UUID;

/**
 * Only keeps its arguments: it opens no session and fetches no license, so the listener never gets
 * key events.
 */
public class DefaultDrmSessionManager<T extends ExoMediaCrypto> implements DrmSessionManager<T> {

    public interface EventListener {
    }

    final UUID uuid;
    final ExoMediaDrm<T> mediaDrm;
    final MediaDrmCallback callback;
    final HashMap<String, String> optionalKeyRequestParameters;
    final Handler eventHandler;
    final EventListener eventListener;

    public DefaultDrmSessionManager(UUID uuid, ExoMediaDrm<T> mediaDrm, MediaDrmCallback callback,
                                    HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler,
                                    EventListener eventListener) {
        this.uuid = uuid;
        this.mediaDrm = mediaDrm;
        this.callback = callback;
        this.optionalKeyRequestParameters = optionalKeyRequestParameters;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
