/*
 * Connects a client to the media service through a MediaBrowserCompat and, once connected, wraps
 * the session token in a MediaControllerCompat. That controller's callback rebuilds the video
 * surface whenever the session extras report a new render type. A UiContainer supplies the video
 * and ad view groups. The display mode and plane projection mode are kept in fields and pushed
 * into any tagged video surface in those groups and into the IMA helper. After connecting, the
 * connection callback re-binds the UI container and the IMA helper, because both need the
 * controller to exist. A failed connection re-validates the credential and then either builds and
 * connects a fresh browser or reports the failure to the container and the caller.
 */
package io.privobex.android.sdk.media;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.asha.vrlib.MDVRLibrary;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.jalderio.android.util.AppUtils;

import io.privobex.android.sdk.base.credential.Credential;
import io.privobex.android.sdk.base.identity.Identity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds one media browser and at most one controller at a time. The constructors build the browser
 * but do not connect it; in this class, connect() is called only on the retry path, so the caller
 * has to connect through getMediaBrowser().
 */
public final class PrivobexMediaCore {

    public static final int DISPLAY_MODE_NORMAL = 101;
    public static final int DISPLAY_MODE_CARDBOARD = 102;

    public static final int PLANE_PROJECTION_MODE_FIT = 207;
    public static final int PLANE_PROJECTION_MODE_CROP = 208;
    public static final int PLANE_PROJECTION_MODE_FULL = 209;

    /**
     * Reserved playback id; it is negative, so it cannot match a non-negative index.
     */
    public static final int AD_PLAYBACK_ID = -2;

    public static final String COMMAND_SET_FORMAT_INDEX = "SET_FORMAT_INDEX";
    public static final String COMMAND_GET_VIDEO_FORMATS = "COMMAND_GET_VIDEO_FORMATS";
    public static final String COMMAND_FOREGROUND = "COMMAND_FOREGROUND";
    public static final String COMMAND_STOP_FOREGROUND = "COMMAND_STOP_FOREGROUND";
    public static final String COMMAND_DISABLE_AUDIO = "DISABLE_AUDIO";

    public static final String KEY_PAGE_TOKEN = "KEY_PAGE_TOKEN";
    public static final String PLAY_OPTION_SEEK_TIME = "PLAY_OPTION_SEEK_TIME";
    public static final String KEY_CURRENT_VIDEO_FORMAT_INDEX = "CURRENT_VIDEO_FORMAT_INDEX";
    public static final String KEY_ALL_VIDEO_FORMATS = "ALL_VIDEO_FORMATS";
    /**
     * Read from the controller extras in updateVideoView; if the key is missing it reads as 0,
     * which means no surface is built.
     */
    public static final String KEY_VIDEO_RENDER_TYPE = "KEY_VIDEO_RENDER_TYPE";
    public static final String KEY_DISABLE_AUDIO = "DISABLE_AUDIO";
    public static final String PARENT_ID_VODS = "vods";
    public static final String PARENT_ID_LIVES = "lives";
    public static final String LIVE_ID_PREFIX = "live:";
    public static final String LIVE_EXTRA_CURRENT_DATE_TIME = "live_date_time";
    public static final String LIVE_EXTRA_BROADCAST_START_TIME = "broadcastStartTime";
    public static final String LIVE_EXTRA_BROADCAST_STATE = "broadcastingState";
    public static final String LIVE_EXTRA_BROADCAST_STATE_LIVE = "live";
    public static final String LIVE_EXTRA_BROADCAST_STATE_WAIT_STREAM = "waitingForStream";
    public static final String LIVE_EXTRA_EVENT_STATE = "eventState";
    public static final String LIVE_EXTRA_EVENT_STATE_STARTED = "started";
    public static final String LIVE_EXTRA_EVENT_STATE_ENDED = "ended";
    public static final String LIVE_EXTRA_EVENT_STATE_READY = "ready";
    public static final String LIVE_EXTRA_STATISTICS_HIT_COUNT = "hit_count";
    public static final String LIVE_EXTRA_STATISTICS_CCU = "ccu";

    public static final String EVENT_TYPE = "EVENT_TYPE";
    public static final String EVENT_PLAYER_ERROR_MESSAGE = "EVENT_PLAYER_ERROR_MESSAGE";
    public static final String EVENT_MEDIA_BROWSER_SERVICE_ERROR = "EVENT_MEDIA_BROWSER_SERVICE_ERROR";

    public static final String KEY_NOTIFICATION_OPTIONS = "KEY_NOTIFICATION_OPTIONS";
    public static final String KEY_MEDIA_BROWSER_ERROR_MESSAGE = "KEY_MEDIA_BROWSER_ERROR_MESSAGE";
    public static final String KEY_MEDIA_BROWSER_ERROR_REASON = "KEY_MEDIA_BROWSER_ERROR_REASON";

    public static final String EXTRA_CONTENT_TYPE = "CONTENT_TYPE";
    /**
     * Has the same string value as KEY_DISABLE_AUDIO and COMMAND_DISABLE_AUDIO, so in a Bundle
     * these keys address one entry.
     */
    public static final String EXTRA_IS_AUDIO_DISABLED = "DISABLE_AUDIO";
    public static final String EXTRA_SERVICE_FOREGROUND_IS_ENABLED = "EXTRA_FG_IS_ENABLED";
    public static final String DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid";
    public static final String DRM_LICENSE_URL = "drm_license_url";
    public static final String DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties";

    public static final String ITEM_ID_PLAYLIST_PREFIX = "plist:";

    public static final String PLAY_OPTION_LIVE_LOW_LATENCY_FIRST = "LOW_LATENCY";
    public static final String SUBSCRIBE_CHILDREN_OPTIONS_OWNER_MEMBER_ID = "owner_member_id";
    public static final String SUBSCRIBE_CHILDREN_OPTIONS_SORT = "sort";

    /**
     * Any non-zero render type other than VIDEO_RENDER_TYPE_360 gets the plain surface in
     * updateVideoView, and 0 gets none.
     */
    public static final int VIDEO_RENDER_TYPE_PLAIN = 1;
    public static final int VIDEO_RENDER_TYPE_360 = 2;

    /**
     * With CLASS retention this annotation only guides lint checks; nothing enforces the allowed
     * values at runtime.
     */
    @IntDef({DISPLAY_MODE_NORMAL, DISPLAY_MODE_CARDBOARD})
    @Retention(RetentionPolicy.CLASS)
    public @interface DisplayMode {
    }

    @IntDef({PLANE_PROJECTION_MODE_FIT, PLANE_PROJECTION_MODE_CROP, PLANE_PROJECTION_MODE_FULL})
    @Retention(RetentionPolicy.CLASS)
    public @interface PlaneProjectionMode {
    }

    /**
     * Its token goes into the connection hints each time a browser is built; setIdentity replaces
     * it after connecting.
     */
    private Identity identity;

    /**
     * Kept as a field so the retry in onConnectionFailed can build a new browser with the same
     * wrapper, which keeps later failures and successes on this class's handling.
     */
    private MediaBrowserCompat.ConnectionCallback connectionCallback;

    /**
     * Replaced each time connectMediaBrowser runs, which includes every retry after a failed
     * connection.
     */
    private MediaBrowserCompat mediaBrowser;

    private @DisplayMode int displayMode = DISPLAY_MODE_NORMAL;
    private @PlaneProjectionMode int planeProjectionMode = PLANE_PROJECTION_MODE_FIT;
    /**
     * Last render type applied to the video container; 0 means no surface has been built, and
     * setUiContainer resets it to 0 to force a rebuild.
     */
    private int videoRenderType;

    /**
     * Null until the first onConnected, so callers must check it before use.
     */
    private MediaControllerCompat mediaController;

    private UiContainer uiContainer;

    /**
     * May be set before the connection exists; onConnected calls setImaHelper again so the helper
     * gets registered with the new controller.
     */
    private ImaHelperBase imaHelper;

    public PrivobexMediaCore(@NonNull Identity identity,
            @NonNull final MediaBrowserCompat.ConnectionCallback callback) {
        setupConnection(identity, callback);
    }

    /**
     * The container is bound after setupConnection builds the browser; because that browser is not
     * connected yet, binding only clears the container's views.
     */
    public PrivobexMediaCore(@NonNull UiContainer uiContainer, @NonNull Identity identity,
            @NonNull final MediaBrowserCompat.ConnectionCallback callback) {
        setupConnection(identity, callback);
        setUiContainer(uiContainer);
    }

    /**
     * Wraps the caller's callback so that internal rebinding always happens before the caller
     * hears of a connection change.
     */
    private void setupConnection(@NonNull Identity identity,
            @NonNull final MediaBrowserCompat.ConnectionCallback callback) {
        this.identity = identity;
        connectionCallback = new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                try {
                    // The controller must exist first, because setUiContainer reads its extras to
                    // build the video view.
                    createMediaController(mediaBrowser.getSessionToken());
                    // Clearing the field defeats the same-instance check in setUiContainer, so a
                    // container bound before the connection now gets onMediaBrowserConnected and
                    // its video view; onUnbind is not sent, since the field is null at that call.
                    UiContainer oldUiContainer = uiContainer;
                    uiContainer = null;
                    setUiContainer(oldUiContainer);
                    // Registering here is the first point at which a helper set before the
                    // connection can be attached to the controller.
                    if (imaHelper != null) {
                        setImaHelper(imaHelper);
                    }
                    // The caller is told last, after the UI and helper are ready to use.
                    callback.onConnected();
                } catch (RemoteException ignored) {
                }
            }

            @Override
            public void onConnectionFailed() {
                // Credential.validate returns a Task. On success, a fresh browser replaces the old
                // one and connects with the same wrapper, so a further failure runs this retry
                // path again.
                Credential.validate().addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        connectMediaBrowser(connectionCallback);
                        mediaBrowser.connect();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Reached only when validation fails: the container is told first, then
                        // the caller.
                        if (uiContainer != null) {
                            uiContainer.onMediaBrowserConnectionFailed();
                        }

                        callback.onConnectionFailed();
                    }
                });
            }

            @Override
            public void onConnectionSuspended() {
                // A suspension triggers no retry; it is only forwarded to the container and the
                // caller.
                if (uiContainer != null) {
                    uiContainer.onMediaBrowserConnectionSuspended();
                }

                callback.onConnectionSuspended();
            }
        };

        // This only builds the browser, without connecting it.
        connectMediaBrowser(connectionCallback);
    }

    /**
     * Builds the connection hints. The credential is nested in its own Bundle and included only
     * when authorized, while the identity token is always sent, so identity must be non-null here.
     */
    private void connectMediaBrowser(MediaBrowserCompat.ConnectionCallback callback) {
        Bundle extras = new Bundle();
        if (Credential.isAuthorized()) {
            Bundle credential = new Bundle();
            credential.putParcelable("KEY_CREDENTIAL", new Credential());
            extras.putBundle("KEY_CREDENTIAL", credential);
        }

        extras.putString("KEY_IDENTITY", identity.getToken());
        // The browser targets PrivobexMediaService through the context that Credential provides,
        // not through any activity.
        mediaBrowser = new MediaBrowserCompat(
                Credential.getContext(),
                new ComponentName(Credential.getContext(), PrivobexMediaService.class),
                callback,
                extras);
    }

    public final @DisplayMode int getDisplayMode() {
        return displayMode;
    }

    public final @PlaneProjectionMode int getPlaneProjectionMode() {
        return planeProjectionMode;
    }

    /**
     * The mode is stored first so that surfaces built later use it even when no UI is bound yet.
     * It is then applied to the surfaces found by tag in the video container and, if one exists,
     * the ad container.
     */
    public final void setDisplayMode(@DisplayMode int displayMode) {
        this.displayMode = displayMode;

        // ui not set yet
        if (uiContainer == null) {
            return;
        }

        // Without an activity, nothing is applied, but the stored mode still takes effect on the
        // next rebuild.
        Activity activity = AppUtils.getActivity(uiContainer.getVideoContainer());
        if (activity == null) {
            return;
        }

        applyDisplayModeToView(displayMode, activity,
                uiContainer.getVideoContainer().findViewWithTag(activity.getString(R.string.video_view_tag)));

        // ad container is not set
        if (uiContainer.getAdContainer() == null) {
            return;
        }

        applyDisplayModeToView(displayMode, activity,
                uiContainer.getAdContainer().findViewWithTag(activity.getString(R.string.ad_view_tag)));
    }

    /**
     * Stored first, like the display mode. The IMA helper is updated here only when a container is
     * bound; otherwise setImaHelper later pushes the stored value.
     */
    public final void setPlaneProjectionMode(@PlaneProjectionMode int planeProjectionMode) {
        this.planeProjectionMode = planeProjectionMode;

        // ui not set yet
        if (uiContainer == null) {
            return;
        }
        if (imaHelper != null) {
            imaHelper.setPlaneProjectionMode(planeProjectionMode);
        }
        Activity activity = AppUtils.getActivity(uiContainer.getVideoContainer());
        if (activity == null) {
            return;
        }

        applyPlaneProjectionToView(planeProjectionMode, activity,
                uiContainer.getVideoContainer().findViewWithTag(activity.getString(R.string.video_view_tag)));

        // ad container is not set
        if (uiContainer.getAdContainer() == null) {
            return;
        }

        applyPlaneProjectionToView(planeProjectionMode, activity,
                uiContainer.getAdContainer().findViewWithTag(activity.getString(R.string.ad_view_tag)));

    }
    /**
     * Non-null once a constructor has run, since setupConnection always builds a browser.
     */
    public final @NonNull MediaBrowserCompat getMediaBrowser() {
        return mediaBrowser;
    }

    public final @Nullable MediaControllerCompat getMediaController() {
        return mediaController;
    }

    /**
     * Each controller gets its own ControllerCallback, which holds a back-reference to this core.
     */
    private void createMediaController(MediaSessionCompat.Token token) throws RemoteException {
        mediaController = new MediaControllerCompat(Credential.getContext(), token);

        ControllerCallback controllerCallback = new ControllerCallback();
        controllerCallback.mediaCore = this;
        mediaController.registerCallback(controllerCallback);
    }

    /**
     * Static and holding an explicit reference, so it can detach itself by clearing mediaCore;
     * once cleared, every callback returns at once.
     */
    private static class ControllerCallback extends MediaControllerCompat.Callback {
        PrivobexMediaCore mediaCore;

        @Override
        public void onExtrasChanged(Bundle extras) {
            if (mediaCore == null) {
                return;
            }

            // If extras change while the browser is disconnected, the change is treated as the end
            // of the session instead of a video update.
            if (!mediaCore.mediaBrowser.isConnected()) {
                onSessionDestroyed();
            } else {
                mediaCore.updateVideoView(extras);
            }
        }

        @Override
        public void onSessionDestroyed() {
            if (mediaCore == null) {
                return;
            }

            mediaCore.mediaController.unregisterCallback(this);
            mediaCore = null;
        }
    }

    /**
     * Example trace: extras with render type 2 while videoRenderType is 0 update the helper's
     * controller, store 2, clear the container, and add a black FrameLayout holding a 360 surface.
     * A second call with type 2 returns early and leaves the views alone.
     */
    private void updateVideoView(Bundle extras) {
        if (uiContainer == null || uiContainer.getVideoContainer() == null) {
            return;
        }

        int type = extras.getInt(KEY_VIDEO_RENDER_TYPE);
        // This early return also skips the helper update, so the helper is refreshed only when the
        // type changes.
        if (videoRenderType == type) {
            return;
        }

        if (imaHelper != null) {
            imaHelper.setMediaControllerCompat(mediaController);
        }
        // The type is stored before the zero check, so a 0 value is recorded but leaves the
        // current views in place.
        videoRenderType = type;

        if (videoRenderType == 0) {
            return;
        }

        if (uiContainer.getVideoContainer().getChildCount() > 0) {
            uiContainer.getVideoContainer().removeAllViews();
        }

        Activity activity = AppUtils.getActivity(uiContainer.getVideoContainer());
        // If the browser is disconnected, the container has already been cleared and stays empty,
        // although the new type is recorded.
        if (mediaBrowser.isConnected()) {
            if (activity == null) {
                return;
            }

            FrameLayout frameLayout = new FrameLayout(activity);
            frameLayout.setBackgroundColor(Color.BLACK);
            uiContainer.getVideoContainer().addView(frameLayout);
            frameLayout.setLayoutParams(
                    Utils.getLayoutParamsBasedOnParent(frameLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));

            VideoGLSurfaceView surfaceView;
            if (type != VIDEO_RENDER_TYPE_360) {
                // Plain videos get the height and width key names and the current plane projection
                // mode; the 360 branch passes null keys and the fixed projection 201 instead.
                int interactiveMode = displayMode == DISPLAY_MODE_CARDBOARD ? 5 : 2;
                surfaceView = new VideoGLSurfaceView(activity, false,
                        "ACTION_PLAY_CONTENT",
                        "KEY_VOD_VIDEO_HEIGHT",
                        "KEY_VOD_VIDEO_WIDTH",
                        mediaController,
                        displayMode,
                        interactiveMode,
                        planeProjectionMode);
            } else {
                int interactiveMode = displayMode == DISPLAY_MODE_CARDBOARD ? 5 : 3;
                surfaceView = new VideoGLSurfaceView(activity, false,
                        "ACTION_PLAY_CONTENT",
                        null,
                        null,
                        mediaController,
                        displayMode,
                        interactiveMode,
                        201);
            }

            // This tag is how setDisplayMode and setPlaneProjectionMode find the surface later
            // through findViewWithTag.
            surfaceView.setTag(activity.getString(R.string.video_view_tag));
            frameLayout.addView(surfaceView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER));
        }
    }

    /**
     * Binding the same instance again does nothing. Otherwise the old container is unbound, the
     * helper is moved to the new one, and, if connected, the video view is rebuilt.
     */
    public final PrivobexMediaCore setUiContainer(@Nullable UiContainer uiContainer) {
        if (this.uiContainer == uiContainer) {
            return this;
        }

        if (this.uiContainer != null) {
            this.uiContainer.onUnbind(this);
        }

        this.uiContainer = uiContainer;
        if (imaHelper != null) {
            // The helper may receive null here, which happens when the caller unbinds by passing
            // null.
            imaHelper.setAdUiComponent(this.uiContainer);
        }

        if (this.uiContainer != null) {
            if (this.uiContainer.getVideoContainer().getChildCount() > 0) {
                this.uiContainer.getVideoContainer().removeAllViews();
            }

            // Before a connection exists, binding only clears the views; onConnected runs this
            // again to finish the binding.
            if (mediaBrowser.isConnected()) {
                this.uiContainer.onMediaBrowserConnected(this);
                // Resetting to 0 makes updateVideoView rebuild even if the render type has not
                // changed since the previous container.
                videoRenderType = 0;
                updateVideoView(mediaController.getExtras());
            }
        }

        return this;
    }

    public final PrivobexMediaCore setImaHelper(@NonNull ImaHelperBase imaHelper) {
        // Registration needs a connected controller; if called earlier, the helper is only stored,
        // and onConnected calls this method again.
        if (mediaBrowser.isConnected()) {
            // A different previous helper is unregistered first, so only the newest helper
            // receives controller callbacks.
            if (this.imaHelper != null && this.imaHelper != imaHelper) {
                mediaController.unregisterCallback(this.imaHelper);
            }
            mediaController.registerCallback(imaHelper);
        }

        this.imaHelper = imaHelper;

        if (uiContainer != null) {
            this.imaHelper.setAdUiComponent(uiContainer);
        }

        if (mediaController != null) {
            this.imaHelper.setMediaControllerCompat(mediaController);
        }

        // The projection mode is pushed every time, so the helper matches the stored mode even if
        // it was set before any UI was bound.
        this.imaHelper.setPlaneProjectionMode(planeProjectionMode);

        return this;
    }

    /**
     * Throws unless connected. The new identity is stored and sent as the custom action
     * "KEY_IDENTITY", with the Identity parcelable under that same key; a later rebuilt browser
     * sends its token in the hints.
     */
    public final void setIdentity(Identity identity) {
        if (!mediaBrowser.isConnected()) {
            throw new IllegalStateException("MediaBrowser not connected!");
        }

        this.identity = identity;

        Bundle preferenceExtra = new Bundle();
        preferenceExtra.putParcelable("KEY_IDENTITY", this.identity);

        mediaController.getTransportControls()
                .sendCustomAction("KEY_IDENTITY", preferenceExtra);
    }

    /**
     * The instanceof check rejects both null and unrelated views. A surface whose VR library is
     * not yet created is skipped as well.
     */
    private void applyDisplayModeToView(@DisplayMode int displayMode, Activity activity, View view) {
        if (!(view instanceof VideoGLSurfaceView)) {
            return;
        }

        MDVRLibrary mdvrLibrary = ((VideoGLSurfaceView) view).getMDVRLibrary();

        if (mdvrLibrary == null) {
            return;
        }

        mdvrLibrary.c.a(activity, displayMode);

        // 201 is the sphere projection used for 360 videos
        int interactiveMode = displayMode == DISPLAY_MODE_CARDBOARD ? 5 :
                (mdvrLibrary.b() == 201 ? 3 : 1);
        mdvrLibrary.a(activity, interactiveMode);
    }

    /**
     * Delegates to the surface's setDisplayMode; despite that method's name, it receives the plane
     * projection value.
     */
    private void applyPlaneProjectionToView(@PlaneProjectionMode int planeProjectionMode, Activity activity, View view) {
        if (view == null || !(view instanceof VideoGLSurfaceView)) {
            return;
        }

        ((VideoGLSurfaceView) view).setDisplayMode(activity, planeProjectionMode);
    }

    /**
     * Interface to receive callbacks during UI container related events and to provide
     * video/ad view containers.
     */
    public interface UiContainer {

        /**
         * Callback when media browser is connected and this container is bound via
         * {@link PrivobexMediaCore#setUiContainer(UiContainer)}.
         *
         * @param mediaCore current media core
         */
        void onMediaBrowserConnected(PrivobexMediaCore mediaCore);

        /**
         * Callback when this container is unbound from the media core via
         * {@link PrivobexMediaCore#setUiContainer(UiContainer)}.
         */
        void onUnbind(PrivobexMediaCore mediaCore);

        /**
         * Callback when media browser connection suspended.
         */
        void onMediaBrowserConnectionSuspended();

        /**
         * Callback when media browser connection failed and the credential could not be validated.
         */
        void onMediaBrowserConnectionFailed();

        /**
         * Get video container. Video view will be added automatically when {@link UiContainer}
         * initialized via {@link PrivobexMediaCore#setUiContainer(UiContainer)}.
         *
         * @return video container
         */
        @NonNull
        ViewGroup getVideoContainer();

        /**
         * Get ad container. The container is used in {@link ImaHelperBase}.
         *
         * @return ad container
         */
        @Nullable
        ViewGroup getAdContainer();
    }

    /**
     * Because it extends the controller callback, setImaHelper can register it directly with the
     * controller. Implementations receive the controller, the ad container and the projection mode
     * through the three setters.
     */
    public abstract static class ImaHelperBase extends MediaControllerCompat.Callback {
        static final String KEY_AD_TAG = "AD_TAG";

        public abstract void setMediaControllerCompat(MediaControllerCompat mediaControllerCompat);

        public abstract void setAdUiComponent(@Nullable UiContainer uiContainer);

        public abstract void setPlaneProjectionMode(@PlaneProjectionMode int planeProjectionMode);

    }

    /**
     * The StringDef below limits parameters annotated ErrorReasonType to these eight values,
     * checked by lint only.
     */
    public static class ErrorReason {
        public static final String NOT_FOUND = "NOT_FOUND";
        public static final String NOT_PUBLIC = "NOT_PUBLIC";
        public static final String TEMPORARILY_UNAVAILABLE = "TEMPORARILY_UNAVAILABLE";
        public static final String INTERNAL_ERROR = "INTERNAL_ERROR";
        public static final String NETWORK_ERROR = "NETWORK_ERROR";
        public static final String DATA_DESERIALIZE_ERROR = "DATA_DESERIALIZE_ERROR";
        public static final String MEDIA_PERMISSION_DENIAL = "MEDIA_PERMISSION_DENIAL";
        public static final String UNKNOWN = "UNKNOWN";
        @StringDef( { NOT_FOUND, NOT_PUBLIC, TEMPORARILY_UNAVAILABLE, INTERNAL_ERROR,
                NETWORK_ERROR, DATA_DESERIALIZE_ERROR, MEDIA_PERMISSION_DENIAL, UNKNOWN })
        @Retention(RetentionPolicy.CLASS)
        public @interface ErrorReasonType {
        }
    }
}
