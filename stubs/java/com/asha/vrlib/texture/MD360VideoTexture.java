// Stand-in for MD360Player4Android (com.asha.vrlib, the 360/VR video renderer), which no registry
// serves. The SDK calls it under the short member names it uses (a, b, ...); this renders nothing.
// MD360VideoTexture: a texture for a player's video: e() makes a new surface on a new texture and
// hands it to the callback, as the library does when its GL surface is created.
package com.asha.vrlib.texture;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.asha.vrlib.MDVRLibrary;

public class MD360VideoTexture extends MD360Texture {
    private final MDVRLibrary.IOnSurfaceReadyCallback callback;
    private Surface surface;

    public MD360VideoTexture(MDVRLibrary.IOnSurfaceReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void e() {
        if (surface != null) {
            surface.release();
        }
        // Texture name 0 and no GL context here; the library creates a GL texture on its render
        // thread.
        surface = new Surface(new SurfaceTexture(0));
        callback.onSurfaceReady(surface);
    }
}
