/*
 * Builds an explicit Intent for activityClass from the configured extras, flags, action and
 * transition, and starts it as a Navigator. From an Activity context it starts the target for a
 * result under requestCode. From any other context it adds FLAG_ACTIVITY_NEW_TASK and starts it
 * plainly, so no result comes back.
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

public final class ActivityForResultLauncher implements Navigator
{
    public Class<? extends Activity> activityClass;

    /**
     * Passed to startActivityForResult, so the result reaches the calling Activity tagged with
     * this value.
     */
    public int requestCode;

    public Bundle extras = null;

    private String action;

    /**
     * -1 means no flags; any other value replaces all of the Intent's flags through setFlags.
     */
    private int flags = -1;

    public int enterAnim = -1;

    public int exitAnim = -1;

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

        if (enterAnim != -1 && exitAnim != -1 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }

        if (action != null) {
            intent.setAction(action);
        }

        if (LowMemoryChecker.isLowMemory()) {
            // Warn the user when the device is low on memory.
            AppNavigator.openHome(context);
            Toast.makeText(context, context.getText(AppResources.AppStringIds.low_memory), Toast.LENGTH_SHORT).show();
        }

        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // A non-Activity context has no task of its own to start into, so Android requires
            // this flag here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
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
}
