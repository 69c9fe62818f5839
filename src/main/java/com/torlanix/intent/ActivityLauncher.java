/*
 * Launches activityClass with an explicit Intent built from the public extras, action and flags,
 * always through Context.startActivity with no result requested. The enter and exit animations are
 * private and are set only by withZoomAnimation, which returns a preconfigured instance for
 * callers to fill in.
 */
package com.torlanix.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.torlanix.AppResources;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.module.base.text.LowMemoryChecker;
import com.torlanix.webutil.AppNavigator;

public final class ActivityLauncher implements Navigator
{
    public Class<? extends Activity> activityClass;

    public Bundle extras = null;

    public String action;

    /**
     * -1 leaves the Intent's flags untouched; any other value replaces them through setFlags, so
     * callers must combine every flag they need into this one int.
     */
    public int flags = -1;

    private int enterAnim = -1;

    private int exitAnim = -1;

    private boolean enabled = false;

    @Override
    public final void navigate(final Context context)
    {
        Intent intent = new Intent(context, activityClass);

        if (extras != null) {
            intent.putExtras(extras);
        }

        if (flags != -1) {
            intent.setFlags(flags);
        }

        // Both animation ids must be set and the context must be an Activity, because
        // overridePendingTransition exists only on Activity.
        if (enterAnim != -1 && exitAnim != -1 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }

        if (action != null) {
            intent.setAction(action);
        }

        if (LowMemoryChecker.isLowMemory()) {
            // Warn the user when the device is low on memory.
            AppNavigator.openHome(context);
            Toast.makeText(context, context.getString(AppResources.AppStringIds.low_memory), Toast.LENGTH_SHORT).show();
        }

        context.startActivity(intent);
    }

    @Override
    public final boolean isResolved()
    {
        return this.enabled;
    }

    @Override
    public final Navigator setResolved(final boolean isResolved)
    {
        this.enabled = true;
        return this;
    }

    public static final ActivityLauncher withZoomAnimation()
    {
        ActivityLauncher launcher = new ActivityLauncher();
        launcher.enterAnim = AppResources.AnimResource.zoom_in;
        launcher.exitAnim = AppResources.AnimResource.none_anim;
        return launcher;
    }
}
