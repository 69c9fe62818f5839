// Stand-in for MD360Player4Android (com.asha.vrlib, the 360/VR video renderer), which no registry
// serves. The SDK calls it under the short member names it uses (a, b, ...); this renders nothing.
// MD360Texture: the texture the video is drawn into; e() (re)creates it when a GL surface comes.
package com.asha.vrlib.texture;

public abstract class MD360Texture {
    public abstract void e();
}
