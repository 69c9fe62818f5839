/*
 * Lazily creates one shared holder with double-checked locking on the class lock. It carries only
 * the settingsStore image loader, which stays null until assigned.
 */
package com.torlanix.module.login.facade;

/**
 * Holds the shared {@link #settingsStore} instance.
 */

@SuppressWarnings("WeakerAccess")
public class LoginSettings {

    public static volatile LoginSettings instance;

    public static LoginSettings getInstance() {
        if (instance == null) {
            synchronized (LoginSettings.class) {
                if (instance == null) {
                    instance = new LoginSettings();
                }
            }
        }
        return instance;
    }

    public com.torlanix.module.login.callback2.ImageLoader settingsStore;

}
