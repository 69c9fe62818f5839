/*
 * Pairs an IntentProvider with the Activity it is used from, as two public mutable fields with no
 * behavior of their own.
 */
package com.torlanix.module.base.intent;

import android.app.Activity;

/**
 * 純粹方便將 IntentProvider 和 Activity 封裝在一起
 */
public final class ActivityIntent {
    public IntentProvider provider;
    public Activity activity;

    public ActivityIntent(IntentProvider provider, Activity activity) {
        this.provider = provider;
        this.activity = activity;
    }
}
