/*
 * Starts WebViewContentActivity and hands it an optional target class name and argument Bundle as
 * extras, along with the configured action, flags and transition. Every field except flags and
 * enabled is public, so callers configure an instance directly before calling navigate.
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
import com.torlanix.web.WebViewContentActivity;
import com.torlanix.webutil.AppNavigator;

public final class WebViewLauncher implements Navigator
{
    public Class<?> targetClass;

    public Bundle extras = null;

    public String action;

    private int flags = -1;

    public int enterAnim = -1;

    public int exitAnim = -1;

    private boolean enabled = false;

    @Override
    public final void navigate(final Context context)
    {
        Intent intent = new Intent(context, WebViewContentActivity.class);

        if (targetClass != null) {
            // The receiver gets only the class name string, under the same targetName key that
            // ContentFragmentLauncher uses.
            intent.putExtra("com.torlanix.extra.targetName", targetClass.getName());
        }

        if (extras != null) {
            intent.putExtra("com.torlanix.extra.targetArguments", extras);
        }

        if (flags != -1) {
            intent.setFlags(flags);
        }

        // With the default -1 in either animation field, no transition is overridden.
        if (enterAnim != -1 && exitAnim != -1 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }

        if (action != null) {
            intent.setAction(action);
        }

        // On low memory the home screen is opened and a toast is shown, and the web view is then
        // still started below.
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
}
