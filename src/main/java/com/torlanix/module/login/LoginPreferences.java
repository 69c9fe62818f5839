/*
 * Each instance opens the same private SharedPreferences file through the application context, so
 * all instances read and write one store; TorlaNixApp must already hold its context when the
 * constructor runs.
 */
package com.torlanix.module.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.TorlaNixApp;

/**
 * The login module's stored values (the app version of the last login, the member's phone and country code).
 */
public final class LoginPreferences {

    public final SharedPreferences sharedPreferences;

    public LoginPreferences() {
        this.sharedPreferences = TorlaNixApp.getAppContext().getSharedPreferences("com.torlanix.module.login", Context.MODE_PRIVATE);
    }
}
