// Stand-in for MD360Player4Android (com.asha.vrlib, the 360/VR video renderer), which no registry
// serves. The SDK calls it under the short member names it uses (a, b, ...); this renders nothing.
// InteractiveModeManager: d(activity) takes a change of the activity's orientation.
package com.asha.vrlib.strategy.interactive;

import android.app.Activity;

public class InteractiveModeManager {
    private int rotation;

    public void d(Activity activity) {
        rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
    }
}
