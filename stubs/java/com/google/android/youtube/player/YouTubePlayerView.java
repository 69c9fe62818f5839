// Stand-in for the YouTube Android Player API's YouTubePlayerView (see YouTubeBaseActivity). Like
// the real view it plays through the YouTube app: when that app is not installed, initialization
// fails with SERVICE_MISSING; otherwise the listener gets a player that reports its playback
// events. A view that already holds a player ignores further initialize calls.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Player player;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (player != null) {
            return;
        }
        if (!youTubeAppInstalled()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitializationFailure(YouTubePlayerView.this,
                            YouTubeInitializationResult.SERVICE_MISSING);
                }
            });
            return;
        }
        player = new Player();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    private boolean youTubeAppInstalled() {
        try {
            getContext().getPackageManager().getPackageInfo(YOUTUBE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private final class Player implements YouTubePlayer {
        private PlaybackEventListener playbackEventListener;
        private boolean released;

        @Override
        public void release() {
            released = true;
            if (YouTubePlayerView.this.player == this) {
                YouTubePlayerView.this.player = null;
            }
        }

        @Override
        public void loadVideo(String videoId) {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
            // Reports buffering and then playing at once, with no video shown and no later pause,
            // stop or seek events, unlike the real player, which streams into the view.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (playbackEventListener != null && !released) {
                        playbackEventListener.onBuffering(true);
                        playbackEventListener.onBuffering(false);
                        playbackEventListener.onPlaying();
                    }
                }
            });
        }

        /**
         * Empty here, as no player controls are ever drawn, so neither the style nor the
         * fullscreen setting has any effect.
         */
        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            playbackEventListener = listener;
        }
    }
}
