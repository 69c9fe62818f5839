/*
 * Lazily creates one shared instance and relays five lifecycle calls to an injected
 * LoginActionStore. Each method calls the store's method of the same name, and does nothing while
 * actionStore is unassigned, so events sent before a host wires a store are dropped.
 */
package com.torlanix.module.login.facade;

import com.torlanix.module.login.callback2.LoginActionStore;

/**
 * Forwards login action events to {@link #actionStore} when it is set.
 */
@SuppressWarnings("WeakerAccess")
public class LoginActions {

    /**
     * Volatile, so a thread that passes the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile LoginActions instance;

    public static LoginActions getInstance() {
        if (instance == null) {
            synchronized (LoginActions.class) {
                if (instance == null) {
                    instance = new LoginActions();
                }
            }
        }
        return instance;
    }

    /**
     * Read without locking on every call; assign it before any event that must reach the store.
     */
    public LoginActionStore actionStore;

    public final void reset() {
        if (actionStore != null) {
            actionStore.reset();
        }
    }

    public final void start() {
        if (actionStore != null) {
            actionStore.start();
        }
    }

    public final void cancel() {
        if (actionStore != null) {
            actionStore.cancel();
        }
    }

    public final void finish() {
        if (actionStore != null) {
            actionStore.finish();
        }
    }

    public final void complete() {
        if (actionStore != null) {
            actionStore.complete();
        }
    }


}
