/*
 * Bundles the context and preference store a SettingPresenter reads through, and reports login
 * state from the login manager of the application singleton.
 */
package com.torlanix.settings;

import android.content.Context;

import com.torlanix.TorlaNixApp;

public final class SettingEnvironment {
    Context context;
    PreferenceStore preferenceStore;

    public SettingEnvironment(Context context, PreferenceStore preferenceStore) {
        this.context = context;
        this.preferenceStore = preferenceStore;
    }

    public static boolean isLoggedIn() {
        return TorlaNixApp.getInstance().getLoginManager().isLoggedIn();
    }
}
