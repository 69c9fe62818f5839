// Stand-in for MD360Player4Android (com.asha.vrlib, the 360/VR video renderer), which no registry
// serves. The SDK calls it under the short member names it uses (a, b, ...); this renders nothing.
// VRUtil: a(object, message) fails with the message when the object is null.
package com.asha.vrlib.common;

public class VRUtil {
    public static void a(Object object, String error) {
        if (object == null) {
            throw new IllegalStateException(error);
        }
    }
}
