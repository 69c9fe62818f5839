/*
 * Builds a media session that starts active with media-button and transport-control flags, empty
 * extras and empty metadata, and hands its token to the hosting browser service. It remembers the
 * callback last passed to setCallback, so updatePlaybackState accepts state only from that
 * callback and drops updates from any replaced one.
 */
package io.privobex.android.sdk.media;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

class TrackingMediaSession extends MediaSessionCompat {
    private Callback callback;

    TrackingMediaSession(Context context,
                         String tag,
                         ComponentName mbrComponent,
                         PendingIntent mbrIntent) {
        super(context, tag, mbrComponent, mbrIntent);
        // The token is registered only when the context is itself the browser service.
        if (context instanceof MediaBrowserServiceCompat) {
            ((MediaBrowserServiceCompat) context).setSessionToken(getSessionToken());
        }
        setExtras(new Bundle());
        setFlags(FLAG_HANDLES_MEDIA_BUTTONS | FLAG_HANDLES_TRANSPORT_CONTROLS);
        setActive(true);
        setMetadata(new MediaMetadataCompat.Builder().build());
    }

    // Only the currently registered callback may update the playback state.
    void updatePlaybackState(MediaSessionCompat.Callback callback, PlaybackStateCompat state) {
        // Compares by reference, so a callback that has been replaced cannot overwrite the current
        // state.
        if (this.callback != callback) {
            return;
        }
        super.setPlaybackState(state);
    }

    @Override
    public void setCallback(Callback callback, Handler handler) {
        this.callback = callback;
        super.setCallback(callback, handler);
    }
}
