/*
 * A media session callback that keeps seek, skip, rewind and fast-forward commands inert, and
 * hands play, prepare, skip-to-item and stop over to the controller stored under
 * "ACTION_PLAY_CONTENT". Each handoff installs that controller as the session callback before
 * forwarding the call, so later commands go straight to it. Only a URI play carrying an "AD_TAG"
 * extra stays here. Video size changes are published through the session extras.
 */
package io.privobex.android.sdk.media;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;

final class ContentPlaybackCallback extends PlaybackController {

    ContentPlaybackCallback(PrivobexMediaService service) {
        super(service);
        // The active queue item is reported as AD_PLAYBACK_ID for as long as this callback's state
        // builder is used.
        stateBuilder.setActiveQueueItemId(PrivobexMediaCore.AD_PLAYBACK_ID);
    }

    /**
     * No-op: while this callback is installed, fast-forward, rewind, seek and
     * skip-to-next/previous are ignored.
     */
    @Override
    public final void onFastForward() {}

    @Override
    public final void onPlayFromMediaId(String mediaId, Bundle extras) {
        // If the map has no "ACTION_PLAY_CONTENT" entry, the forwarded call throws
        // NullPointerException.
        PlaybackController callback = service.mVideoPlaybackMap.get("ACTION_PLAY_CONTENT");
        service.mMediaSession.setCallback(callback);
        callback.onPlayFromMediaId(mediaId, extras);
    }

    @Override
    public final void onPlayFromUri(Uri uri, Bundle extras) {
        PlaybackController callback;
        // Only a null-safe "AD_TAG" check keeps the URI here; any other request switches to the
        // content controller.
        if (extras != null && extras.containsKey("AD_TAG")) {
            super.onPlayFromUri(uri, extras);
        } else {
            callback = service.mVideoPlaybackMap.get("ACTION_PLAY_CONTENT");
            service.mMediaSession.setCallback(callback);
            // The content controller receives null instead of the original extras.
            callback.onPlayFromUri(uri, null);
        }
    }

    @Override
    public final void onPrepareFromMediaId(String mediaId, Bundle extras) {
        PlaybackController callback = service.mVideoPlaybackMap.get("ACTION_PLAY_CONTENT");
        service.mMediaSession.setCallback(callback);
        callback.onPrepareFromMediaId(mediaId, extras);
    }

    @Override
    public final void onRewind() {}

    @Override
    public final void onSeekTo(long pos) {}

    @Override
    public final void onSkipToNext() {}

    @Override
    public final void onSkipToPrevious() {}

    @Override
    public final void onSkipToQueueItem(long id) {
        PlaybackController callback = service.mVideoPlaybackMap.get("ACTION_PLAY_CONTENT");
        service.mMediaSession.setCallback(callback);
        callback.onSkipToQueueItem(id);
    }

    @Override
    public final void onStop() {
        PlaybackController callback = service.mVideoPlaybackMap.get("ACTION_PLAY_CONTENT");
        service.mMediaSession.setCallback(callback);
        callback.onStop();
    }

    @Override
    public final void onVideoSizeChanged(int width, int height,
                                         int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        MediaControllerCompat mediaController = service.mMediaSession.getController();
        Bundle extras = mediaController.getExtras();
        // Other extras keys are kept, and only these two are overwritten; registered controller
        // callbacks then see the new size through onExtrasChanged.
        extras.putInt("KEY_AD_VIDEO_HEIGHT", height);
        extras.putInt("KEY_AD_VIDEO_WIDTH", width);
        service.mMediaSession.setExtras(extras);
    }
}
