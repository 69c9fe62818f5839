/*
 * A broadcast receiver that, for every broadcast delivered to it, passes the Activity given at
 * construction to a ReceiverHolder.ContextCallback.
 */
package com.torlanix.module.base.ui2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ContextReadyReceiver extends BroadcastReceiver {

    public ContextReadyReceiver(final ReceiverHolder receiverHolder, final ReceiverHolder.ContextCallback contextCallback, final Activity context) {
        super();
        holder = receiverHolder;
        callback = contextCallback;
        activity = context;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Passes the Activity captured at construction rather than the receiving context, and the
        // intent's contents are ignored, so any matching broadcast triggers the same call.
        callback.onContextReady(activity);
    }

    /**
     * These package-private finals are set once in the constructor and never cleared, so the
     * receiver holds the Activity for as long as the receiver itself is referenced.
     */
    final ReceiverHolder holder;
    final ReceiverHolder.ContextCallback callback;
    final Activity activity;
}
