/*
 * Opens ContentFragmentHolder rather than the target itself, passing the target class name and its
 * argument Bundle as extras for the holder to act on. Instances come from forTarget, which fixes
 * the target, a redirect action and zoom animations. After that, extras is the only field callers
 * can set.
 */
package com.torlanix.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.torlanix.AppResources;
import com.torlanix.ContentFragmentHolder;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.module.base.text.LowMemoryChecker;
import com.torlanix.webutil.AppNavigator;

public final class ContentFragmentLauncher implements Navigator
{
    private Class<?> targetClass;

    public Bundle extras = null;

    private String action;

    private int flags = -1;

    private int enterAnim = -1;

    private int exitAnim = -1;

    private boolean enabled = false;

    @Override
    public final void navigate(final Context context)
    {

        Intent intent = new Intent(context, ContentFragmentHolder.class);

        if (targetClass != null) {
            // Only the class name travels in the Intent, under the targetName key; a null target
            // simply leaves this extra out.
            intent.putExtra("com.torlanix.extra.targetName", targetClass.getName());
        }

        if (extras != null) {
            // The Bundle is nested as one extra under targetArguments, not merged into the
            // Intent's own extras, so the receiver must read it back by that key.
            intent.putExtra("com.torlanix.extra.targetArguments", extras);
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

        context.startActivity(intent);
    }

    @Override
    public final boolean isResolved()
    {
        return this.enabled;
    }

    public static final ContentFragmentLauncher forTarget(final Class<?> fragmentClass)
    {
        ContentFragmentLauncher launcher = new ContentFragmentLauncher();
        launcher.targetClass = fragmentClass;
        // Every instance built here carries the same redirect action string.
        launcher.action = "com.torlanix.CONTENT_REDIRECT";
        launcher.enterAnim = AppResources.AnimResource.zoom_in;
        launcher.exitAnim = AppResources.AnimResource.none_anim;
        return launcher;
    }

    @Override
    public final Navigator setResolved(final boolean isResolved)
    {
        this.enabled = true;
        return this;
    }
}
