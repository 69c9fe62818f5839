/*
 * Hosts a GLSurfaceView drawn by an MDVRLibrary and passes the library's video surface to a media
 * session, sending "ACTION_ATTACH_SURFACE" when it is ready and "ACTION_DETACH_SURFACE" when it is
 * destroyed, both tagged with surfaceTag. The constructor builds all listeners and then calls
 * initialize, which creates the GL view and library; release tears both down, and initialize runs
 * again on reattach or when a projection switch needs a rebuild. While the surface exists,
 * controller extras give the video size, which sets the aspect ratio and may trigger a projection
 * switch. Application-wide lifecycle and configuration callbacks forward pause, resume,
 * configuration and destroy events to the library, but only for the host activity.
 */
package io.privobex.android.sdk.media;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.ViewGroup;

import com.asha.vrlib.MDGLScreenWrapper;
import com.asha.vrlib.MDVRLibrary;
import com.jalderio.android.util.AppUtils;

class VideoGLSurfaceView extends ViewGroup {

    /**
     * True when the video's ratio is within 0.005 of the view's ratio; in that case setDisplayMode
     * switches in place instead of rebuilding.
     */
    private boolean aspectMatched = false;

    /**
     * The last applied video ratio; 0 means none, and release resets it so the next extras update
     * is applied to a rebuilt library.
     */
    private float aspectRatio;
    private final boolean zOrderOnTop;
    private final MDVRLibrary.IOnSurfaceReadyCallback surfaceReadyListener;
    /**
     * Kept so that each initialize can build a fresh library; initialize overwrites the texture
     * and the screen wrapper on every build.
     */
    private final MDVRLibrary.Builder builder;
    private final SurfaceHolder.Callback surfaceCallback;
    private final ComponentCallbacks configCallbacks;
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    private GLSurfaceView surfaceView;
    private MDVRLibrary mdvrLibrary;

    /**
     * Set by onPause and cleared by onResume, so that an activity resume does not wake the library
     * while this view is paused.
     */
    private boolean paused;

    public VideoGLSurfaceView(Context context, boolean zOrderOnTop, final String surfaceTag,
                              final String heightKey, final String widthKey,
                              final MediaControllerCompat mediaController,
                              @PrivobexMediaCore.DisplayMode int displayMode,
                              int interactiveMode, int projectionMode) {
        super(context);

        this.zOrderOnTop = zOrderOnTop;
        // Captured once; the lifecycle callbacks compare against it by identity, so events from
        // other activities are ignored.
        final Activity hostActivity = AppUtils.getActivity(this);

        surfaceReadyListener = new MDVRLibrary.IOnSurfaceReadyCallback() {
            @Override
            public void onSurfaceReady(Surface surface) {
                // Without a controller, the surface is never handed over and the call below is
                // skipped.
                if (mediaController == null) {
                    return;
                }

                mdvrLibrary.a(getContext());

                Bundle bundle = new Bundle();
                // The tag lets the receiver pair this surface with the later detach request
                // carrying the same tag.
                bundle.putString("SURFACE_TAG", surfaceTag);
                bundle.putParcelable("PLAYER_SURFACE", surface);
                mediaController.getTransportControls().sendCustomAction(
                        "ACTION_ATTACH_SURFACE", bundle);
            }
        };

        // Cache builder for reuse later
        MDVRLibrary.Builder mdvrBuilder = new MDVRLibrary.Builder(hostActivity, (byte) 0);
        mdvrBuilder.a = displayMode;
        mdvrBuilder.b = interactiveMode;
        mdvrBuilder.c = projectionMode;
        builder = mdvrBuilder;

        surfaceCallback = new SurfaceHolder.Callback() {
            private final ExtrasCallback extrasCallback = new ExtrasCallback(heightKey, widthKey);

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Extras tracking depends only on widthKey being non-empty; the current extras are
                // read first and the callback is registered afterwards, so both the present size
                // and later changes are applied.
                if (!TextUtils.isEmpty(widthKey)) {
                    // The view and activity are set here and cleared in surfaceDestroyed, so
                    // onExtrasChanged does nothing while no surface exists.
                    extrasCallback.videoView = VideoGLSurfaceView.this;
                    extrasCallback.activity = hostActivity;

                    updateAspectRatio(mediaController.getExtras(), widthKey, heightKey, hostActivity);
                    mediaController.registerCallback(extrasCallback);
                }

                if (mdvrLibrary != null) {
                    if (mdvrLibrary.g_3 != null) {
                        mdvrLibrary.g_3.e();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (!TextUtils.isEmpty(widthKey)) {
                    mediaController.unregisterCallback(extrasCallback);
                    extrasCallback.videoView = null;
                    extrasCallback.activity = null;
                }

                // Detach is sent whether or not extras were tracked, so the receiver always drops
                // the surface that carries this tag.
                Bundle bundle = new Bundle();
                bundle.putString("SURFACE_TAG", surfaceTag);
                mediaController.getTransportControls().sendCustomAction(
                    "ACTION_DETACH_SURFACE", bundle);
            }
        };

        configCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (mdvrLibrary == null) {
                    return;
                }

                mdvrLibrary.b.d(hostActivity);
            }

            @Override
            public void onLowMemory() {}
        };

        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {
                // A resume is ignored while this view is paused or when it comes from any activity
                // other than the host.
                if (paused || hostActivity != activity) {
                    return;
                }

                if (mdvrLibrary == null) {
                    return;
                }

                mdvrLibrary.a(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (hostActivity != activity) {
                    return;
                }

                if (mdvrLibrary == null) {
                    return;
                }

                mdvrLibrary.b(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (hostActivity != activity) {
                    return;
                }

                // Both callbacks are registered on the Application, so they are removed here when
                // the host dies, or they would outlive it.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                activity.getApplication().unregisterComponentCallbacks(configCallbacks);

                if (mdvrLibrary != null) {
                    mdvrLibrary.a();
                }
            }
        };

        initialize();
    }

    private void updateAspectRatio(Bundle extras, String widthKey, String heightKey,
                                   Activity activity) {
        // Example: height 1080 and width 1920 give 1.7778; a 1280x720 view also gives 1.7778, the
        // difference is below 0.005, so the view switches to full plane mode. A height of 0
        // returns before the division, a width of 0 makes the ratio 0, and an unchanged ratio
        // returns so repeated extras do no work.
        int videoHeight = extras.getInt(heightKey);
        if (videoHeight == 0) {
            return;
        }

        int videoWidth = extras.getInt(widthKey);
        float aspectRatio = (float)videoWidth / videoHeight;
        if (aspectRatio == 0 || aspectRatio == this.aspectRatio) {
            return;
        }

        this.aspectRatio = aspectRatio;
        // Before layout getHeight() is 0, so the float division gives Infinity or NaN and the
        // comparison is false, leaving aspectMatched false.
        aspectMatched = Math.abs(aspectRatio - (float)getWidth() / getHeight()) < 0.005f;
        mdvrLibrary.a.set(0, 0, videoWidth, videoHeight);
        if (aspectMatched) {
            setDisplayMode(activity, PrivobexMediaCore.PLANE_PROJECTION_MODE_FULL);
        }
    }

    /**
     * Called from the constructor, from onAttachedToWindow after a release, and by the rebuild
     * path in setDisplayMode; each call registers the app callbacks and creates a new GL view and
     * library.
     */
    private void initialize() {
        ((Application)getContext().getApplicationContext()).registerActivityLifecycleCallbacks(
                lifecycleCallbacks);
        getContext().getApplicationContext().registerComponentCallbacks(configCallbacks);

        surfaceView = new GLSurfaceView(getContext());
        // zOrderOnTop controls whether this surface is layered as a media overlay.
        surfaceView.setZOrderMediaOverlay(zOrderOnTop);
        addView(surfaceView);

        MDVRLibrary.Builder mdvrBuilder = builder;
        // Each build gets a new video texture wired to surfaceReadyListener, so every rebuilt
        // library hands a new surface to the session.
        mdvrBuilder.f = new com.asha.vrlib.texture.MD360VideoTexture(surfaceReadyListener);
        mdvrBuilder.e = 0;

        MDGLScreenWrapper.GLSurfaceViewImpl glViewBuilder = new MDGLScreenWrapper.GLSurfaceViewImpl(surfaceView, (byte) 0);
        com.asha.vrlib.common.VRUtil.a(mdvrBuilder.f, "You must call video/bitmap function before build");
        // Fill in defaults for parts not set on the builder
        if (mdvrBuilder.n == null) {
            mdvrBuilder.n = new com.asha.vrlib.MD360DirectorFactory.DefaultImpl();
        }
        if (mdvrBuilder.k == null) {
            mdvrBuilder.k = new com.asha.vrlib.model.MDFlingConfig();
        }
        if (mdvrBuilder.s == null) {
            mdvrBuilder.s = new com.asha.vrlib.model.MDPinchConfig();
        }
        mdvrBuilder.q = glViewBuilder;
        mdvrLibrary = new MDVRLibrary(mdvrBuilder, (byte) 0);

        // The holder callback is added only after the library exists, so surfaceCreated sees a
        // non-null mdvrLibrary.
        surfaceView.getHolder().addCallback(surfaceCallback);
    }

    /**
     * Undoes initialize and nulls surfaceView, which onAttachedToWindow checks to decide whether
     * to rebuild.
     */
    private void release() {
        ((Application)getContext().getApplicationContext()).unregisterActivityLifecycleCallbacks(
                lifecycleCallbacks);
        getContext().getApplicationContext().unregisterComponentCallbacks(configCallbacks);

        mdvrLibrary.b(getContext());
        removeView(surfaceView);
        surfaceView.getHolder().removeCallback(surfaceCallback);
        mdvrLibrary.a();

        mdvrLibrary = null;
        surfaceView = null;
        aspectRatio = 0;
    }

    void setDisplayMode(Activity activity, int projectionMode) {
        // Mode 201 is never switched away from
        if (mdvrLibrary.b() == 201) {
            return;
        }

        if (mdvrLibrary.b() == projectionMode) {
            return;
        }

        // Switch in place to mode 209, or to any mode once the video's ratio matches the view's;
        // any other switch rebuilds the surface and library
        if (aspectMatched || projectionMode == PrivobexMediaCore.PLANE_PROJECTION_MODE_FULL) {
            // The GL view is paused around the in-place mode change and resumed after it.
            surfaceView.onPause();
            mdvrLibrary.b(activity, projectionMode);
            surfaceView.onResume();

            return;
        }

        // Rebuilding destroys the old surface, which sends a detach; the new library's surface is
        // then attached, and the mode is applied to the new library.
        release();
        initialize();
        mdvrLibrary.b(activity, projectionMode);
    }

    public MDVRLibrary getMDVRLibrary() {
        return mdvrLibrary;
    }

    /**
     * The constructor has already initialized the view, so the first attach does nothing; only an
     * attach after a detach rebuilds it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceView != null) {
            return;
        }

        initialize();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the current surfaceView, as first child, is laid out, and it fills the whole
        // bounds.
        if (getChildCount() > 0 && getChildAt(0) == surfaceView) {
            surfaceView.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The child is measured with this view's own specs and its size is adopted; with no
        // current child, the size is 0x0.
        if (getChildCount() > 0 && getChildAt(0) == surfaceView) {
            surfaceView.measure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(surfaceView.getMeasuredWidth(), surfaceView.getMeasuredHeight());
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    public void onPause() {
        // The flag is set even when no library exists, so later activity resumes still respect it.
        paused = true;

        if (mdvrLibrary != null) {
            mdvrLibrary.b(getContext());
        }
    }

    public void onResume() {
        paused = false;

        if (mdvrLibrary != null) {
            mdvrLibrary.a(getContext());
        }
    }

    /* Consumes every touch event */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Holds its view and activity in fields that are set only while a surface exists, so it does
     * not keep the view alive after the surface is destroyed.
     */
    private static class ExtrasCallback extends MediaControllerCompat.Callback {
        VideoGLSurfaceView videoView;
        Activity activity;

        final String heightKey;
        final String widthKey;

        ExtrasCallback(String heightKey, String widthKey) {
            this.heightKey = heightKey;
            this.widthKey = widthKey;
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            if (videoView == null) {
                return;
            }

            // Reuses the keys given at construction, so every extras change goes through the same
            // ratio checks as the first read.
            videoView.updateAspectRatio(extras, widthKey, heightKey, activity);
        }
    }
}
