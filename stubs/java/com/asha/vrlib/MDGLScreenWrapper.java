// Stand-in for MD360Player4Android (com.asha.vrlib, the 360/VR video renderer), which no registry
// serves. The SDK calls it under the short member names it uses (a, b, ...); this renders nothing.
// MDGLScreenWrapper: the GL view the library renders into.
package com.asha.vrlib;

import android.opengl.GLSurfaceView;

public class MDGLScreenWrapper {

    public static class GLSurfaceViewImpl extends MDGLScreenWrapper {
        private final GLSurfaceView glSurfaceView;

        public GLSurfaceViewImpl(GLSurfaceView glSurfaceView, byte unused) {
            this.glSurfaceView = glSurfaceView;
        }
    }
}
