/*
 * Fluent builder that fills one public Intent. The with method sets the context, to points the
 * intent at the welcome page and records the target's class name, and withExtras copies a bundle
 * in. Call with before to, because setClass needs the context.
 */
package com.torlanix.webutil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torlanix.WelcomePageActivity;

/**
 * Builds an intent for a screen that a notification opens: the welcome page, which loads the
 * startup data first and then opens the target screen (DeepLinkHelper's extras), with its extras.
 */
public final class IntentBuilder {

    /** The target screen opens over the main screen. */
    public static final String EXTRA_FROM_PUSH = DeepLinkHelper.EXTRA_WITH_MAIN_PAGE;

    public Intent intent = new Intent();
    private Context context;

    public IntentBuilder with(Context context) {
        this.context = context;
        return this;
    }

    public IntentBuilder setContext(Context context) {
        return with(context);
    }

    public IntentBuilder to(Class<?> target) {
        intent.setClass(context, WelcomePageActivity.class);
        // DeepLinkHelper reads this name back with Class.forName once the welcome page has loaded.
        intent.putExtra(DeepLinkHelper.EXTRA_TARGET_PAGE, target.getName());
        return this;
    }

    public IntentBuilder setTarget(Class<?> target) {
        return to(target);
    }

    public IntentBuilder withExtras(Bundle extras) {
        if (extras != null) {
            // Extras are merged, and the bundle's value overwrites a key that is already set, even
            // the target page.
            intent.putExtras(extras);
        }
        return this;
    }

    public IntentBuilder setExtras(Bundle extras) {
        return withExtras(extras);
    }
}
