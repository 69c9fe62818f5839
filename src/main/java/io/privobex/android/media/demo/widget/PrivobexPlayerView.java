/*
 * A FrameLayout that gives a media core two full-size child containers, video beneath ads, and
 * reacts to the core's connection callbacks. initialize must run before the browser connects,
 * because only then does onMediaBrowserConnected install the core's controller on the activity.
 * stop later finds that controller through the same activity. Disconnects clear the containers
 * that the core filled.
 */
package io.privobex.android.media.demo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.privobex.android.sdk.media.PrivobexMediaCore;

/**
 * The player view an app puts in its layout: the video and ad containers of a media core. Once the
 * core's browser connects, its controller becomes the activity's media controller, so the app's
 * transport calls reach the playback service.
 */
public class PrivobexPlayerView extends FrameLayout implements PrivobexMediaCore.UiContainer {
    private FragmentActivity activity;
    private final FrameLayout videoContainer;
    private final FrameLayout adContainer;

    public PrivobexPlayerView(Context context) {
        this(context, null);
    }

    public PrivobexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoContainer = new FrameLayout(context);
        adContainer = new FrameLayout(context);
        // The ad container is added after the video container, so the ad layer draws on top.
        addView(videoContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(adContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param activity the activity whose media controller the view sets once connected
     */
    public void initialize(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Stops what the activity's controller plays.
     */
    public void stop() {
        // Without initialize, or without a controller set on the activity, stop does nothing.
        MediaControllerCompat controller = activity == null ? null : MediaControllerCompat.getMediaController(activity);
        if (controller != null) {
            controller.getTransportControls().stop();
        }
    }

    @Override
    public void onMediaBrowserConnected(PrivobexMediaCore mediaCore) {
        if (activity != null && mediaCore.getMediaController() != null) {
            MediaControllerCompat.setMediaController(activity, mediaCore.getMediaController());
        }
    }

    @Override
    public void onUnbind(PrivobexMediaCore mediaCore) {
        // Unbinding empties both containers; a suspended or failed connection below empties only
        // the video container.
        videoContainer.removeAllViews();
        adContainer.removeAllViews();
    }

    @Override
    public void onMediaBrowserConnectionSuspended() {
        videoContainer.removeAllViews();
    }

    @Override
    public void onMediaBrowserConnectionFailed() {
        videoContainer.removeAllViews();
    }

    @NonNull
    @Override
    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    @Nullable
    @Override
    public ViewGroup getAdContainer() {
        // Never null here, despite the annotation.
        return adContainer;
    }
}
