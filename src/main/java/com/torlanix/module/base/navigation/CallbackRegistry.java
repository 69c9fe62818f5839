/*
 * Declares a registry that accepts completion callbacks, each with one no-argument onCallback
 * hook.
 */
package com.torlanix.module.base.navigation;

public interface CallbackRegistry
{
    interface CompletionCallback {
        void onCallback();
    }

    void addCallback(CompletionCallback callback);
}
