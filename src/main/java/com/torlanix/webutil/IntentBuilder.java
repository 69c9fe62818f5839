package com.torlanix.webutil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds an intent for a screen: the context, the target class and its extras.
 */
public final class IntentBuilder {

    public static final String EXTRA_FROM_PUSH = "com.torlanix.extra.fromPush";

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
        intent.setClass(context, target);
        return this;
    }

    public IntentBuilder setTarget(Class<?> target) {
        return to(target);
    }

    public IntentBuilder withExtras(Bundle extras) {
        if (extras != null) {
            intent.putExtras(extras);
        }
        return this;
    }

    public IntentBuilder setExtras(Bundle extras) {
        return withExtras(extras);
    }
}
