/*
 * Stands in for the media session service under Robolectric. The Session shadow records every
 * session created along with its last extras, state and metadata, and pushes each new value to the
 * controllers whose token matches. The Controller shadow records each controller and copies the
 * session's current values when it is built, so a controller made later starts in step. The
 * Controls shadow posts transport calls to the session's callback on the handler given with it.
 * Both static lists are only ever added to.
 */
package io.privobex.android.sdk.media;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The system's media session service as the tests need it, which Robolectric leaves out: what a
 * session publishes (extras, state, metadata) reaches the controllers of its token, and their
 * transport controls reach the session's callback on its handler.
 */
public final class LocalMediaSessions {
    /**
     * Holds every session and controller built under these shadows, in creation order; lookups
     * scan them by token.
     */
    private static final List<MediaSession> SESSIONS = new ArrayList<>();
    private static final List<MediaController> CONTROLLERS = new ArrayList<>();

    private LocalMediaSessions() {
    }

    /**
     * Matching is by token equality, so one session's values reach all of its controllers.
     */
    private static List<ShadowMediaController> controllersOf(MediaSession session) {
        List<ShadowMediaController> shadows = new ArrayList<>();
        for (MediaController controller : CONTROLLERS) {
            if (controller.getSessionToken().equals(session.getSessionToken())) {
                shadows.add(Shadow.<ShadowMediaController>extract(controller));
            }
        }
        return shadows;
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        private MediaSession realSession;
        /**
         * The last values set are kept so that a controller built later starts from them.
         */
        Bundle extras;
        PlaybackState state;
        MediaMetadata metadata;
        MediaSession.Callback callback;
        Handler handler;

        @Override
        @Implementation
        protected void __constructor__(Context context, String tag) {
            super.__constructor__(context, tag);
            // The real session is recorded once the parent constructor has run, so token lookups
            // can find it from then on.
            SESSIONS.add(realSession);
        }

        @Implementation
        protected void setExtras(Bundle extras) {
            this.extras = extras;
            // Each value is pushed to the matching controllers as it is set; a controller built
            // later gets it from the stored field instead.
            for (ShadowMediaController controller : controllersOf(realSession)) controller.setExtras(extras);
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            this.state = state;
            for (ShadowMediaController controller : controllersOf(realSession)) controller.executeOnPlaybackStateChanged(state);
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            for (ShadowMediaController controller : controllersOf(realSession)) controller.executeOnMetadataChanged(metadata);
        }

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            this.callback = callback;
            // With a null handler, calls fall back to the main looper and run when that looper is
            // idled.
            this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        private MediaController realController;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            CONTROLLERS.add(realController);
            // Looks up the session by token so the controller can copy its current values.
            Session session = sessionOf(token);
            if (session != null) {
                // Extras are copied even when null, while state and metadata are copied only once
                // set, so a controller whose session has set neither keeps its own defaults.
                setExtras(session.extras);
                if (session.state != null) setPlaybackState(session.state);
                if (session.metadata != null) setMetadata(session.metadata);
            }
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        @RealObject
        private MediaController.TransportControls realControls;

        private void dispatch(final Dispatch dispatch) {
            // this$0 is the MediaController that encloses the inner TransportControls class, read
            // by reflection.
            MediaController controller = ReflectionHelpers.getField(realControls, "this$0");
            final Session session = sessionOf(controller.getSessionToken());
            // With no session for the token, or no callback yet, the call is dropped.
            if (session == null || session.callback == null) return;
            // The call is posted rather than run at once, so the callback runs on the session's
            // handler.
            session.handler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch.to(session.callback);
                }
            });
        }

        /**
         * Each transport call supplies one method body that names the callback it reaches.
         */
        private interface Dispatch {
            void to(MediaSession.Callback callback);
        }

        @Implementation
        protected void playFromMediaId(final String mediaId, final Bundle extras) {
            dispatch(new Dispatch() {
                @Override
                public void to(MediaSession.Callback callback) {
                    callback.onPlayFromMediaId(mediaId, extras);
                }
            });
        }

        @Implementation
        protected void play() {
            dispatch(new Dispatch() {
                @Override
                public void to(MediaSession.Callback callback) {
                    callback.onPlay();
                }
            });
        }

        @Implementation
        protected void pause() {
            dispatch(new Dispatch() {
                @Override
                public void to(MediaSession.Callback callback) {
                    callback.onPause();
                }
            });
        }

        @Implementation
        protected void sendCustomAction(final String action, final Bundle args) {
            dispatch(new Dispatch() {
                @Override
                public void to(MediaSession.Callback callback) {
                    callback.onCustomAction(action, args);
                }
            });
        }
    }

    /**
     * Returns the shadow of the first session whose token equals the one given, or null.
     */
    private static Session sessionOf(MediaSession.Token token) {
        for (MediaSession session : SESSIONS) {
            if (session.getSessionToken().equals(token)) return Shadow.extract(session);
        }
        return null;
    }
}
