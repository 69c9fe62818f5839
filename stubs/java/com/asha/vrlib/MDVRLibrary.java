// Stand-in for MD360Player4Android (com.asha.vrlib, the 360/VR video renderer), which no registry
// serves. The SDK calls it under the short member names it uses (a, b, ...); this renders nothing.
// MDVRLibrary: the renderer around one GL view; it keeps the projection mode (b(), b(activity, mode)),
// the interactive mode (a(activity, mode)), the texture size (field a), the display and interactive
// mode managers (fields c and b), the video texture (field g_3) and its resumed state (a(context)
// resume, b(context) pause, a() destroy).
package com.asha.vrlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.view.Surface;

import com.asha.vrlib.model.MDFlingConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.strategy.display.DisplayModeManager;
import com.asha.vrlib.strategy.interactive.InteractiveModeManager;
import com.asha.vrlib.texture.MD360Texture;

public class MDVRLibrary {

    public interface IOnSurfaceReadyCallback {
        void onSurfaceReady(Surface surface);
    }

    /** The settings a library is built from: a projection mode, b and c the field of view. */
    public static class Builder {
        public int a;
        public int b;
        public int c;
        public int e;
        public MD360Texture f;
        public MDFlingConfig k;
        public MD360DirectorFactory n;
        public MDGLScreenWrapper q;
        public MDPinchConfig s;
        final Activity activity;

        public Builder(Activity activity, byte unused) {
            this.activity = activity;
        }
    }

    public final RectF a = new RectF();
    public final InteractiveModeManager b;
    public final DisplayModeManager c;
    public final MD360Texture g_3;
    private int projectionMode;
    private int interactiveMode;
    private boolean resumed;
    private boolean destroyed;

    /**
     * Only builder fields a and f are read, so the other Builder settings change nothing here; the
     * library builds its cameras, gestures and GL screen from them.
     */
    public MDVRLibrary(Builder builder, byte unused) {
        this.projectionMode = builder.a;
        this.b = new InteractiveModeManager();
        this.c = new DisplayModeManager();
        this.g_3 = builder.f;
    }

    /** Resumes rendering. */
    public void a(Context context) {
        if (!destroyed) {
            resumed = true;
        }
    }

    /** Pauses rendering. */
    public void b(Context context) {
        resumed = false;
    }

    /** Releases the library; it renders no more. */
    public void a() {
        resumed = false;
        destroyed = true;
    }

    /** The projection mode. */
    public int b() {
        return projectionMode;
    }

    /** Switches the projection mode. */
    public void b(Activity activity, int mode) {
        projectionMode = mode;
    }

    /** Switches the interactive mode. */
    public void a(Activity activity, int mode) {
        interactiveMode = mode;
    }
}
