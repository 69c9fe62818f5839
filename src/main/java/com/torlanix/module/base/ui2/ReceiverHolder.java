package com.torlanix.module.base.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class ReceiverHolder {

    /**
     * Called when your context is ready
     */
    public interface ContextCallback {
        /**
         * Receives the Activity captured by ContextReadyReceiver, not the broadcast's own context.
         */
        void onContextReady(Context context);
    }

    public BroadcastReceiver receiver;

}
