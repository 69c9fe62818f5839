/*
 * Lazily creates one holder per process with double-checked locking and exposes its single
 * Component, whose inject accepts any Fragment and does nothing.
 */
package com.torlanix.module.login;

import android.support.v4.app.Fragment;

/**
 * Holds the login module's component, which the login screens ask to inject them when attached.
 */
public final class LoginComponentHolder {

    /**
     * volatile, so a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile LoginComponentHolder instance;

    public static LoginComponentHolder getInstance() {
        // The unlocked check keeps later calls lock-free; the second check inside the lock stops
        // two threads that both saw null from each making a holder.
        if (instance == null) {
            synchronized (LoginComponentHolder.class) {
                if (instance == null) {
                    instance = new LoginComponentHolder();
                }
            }
        }
        return instance;
    }

    public final Component component = new Component();

    public static final class Component {
        /**
         * The login screens hold no injected members; they take their helpers from the facades'
         * getInstance().
         */
        public void inject(Fragment fragment) {
        }
    }
}
