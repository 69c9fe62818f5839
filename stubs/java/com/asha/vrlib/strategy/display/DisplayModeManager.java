// Stand-in for MD360Player4Android (com.asha.vrlib, the 360/VR video renderer), which no registry
// serves. The SDK calls it under the short member names it uses (a, b, ...); this renders nothing.
// DisplayModeManager: a(activity, mode) switches the display mode (normal or glass).
package com.asha.vrlib.strategy.display;

import android.app.Activity;

public class DisplayModeManager {
    private int mode;

    public void a(Activity activity, int mode) {
        this.mode = mode;
    }
}
