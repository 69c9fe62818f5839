/*
 * Stores and reads the chosen login type as an int in a private SharedPreferences file.
 * getLoginType maps the stored int back to a LoginType, and the three is…Login checks each go
 * through getLoginType.
 */
package com.torlanix.module.login.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.module.base.config.LoginType;

/**
 * LoginType Setting
 */
public final class LoginTypePrefs {
    /**
     * Every instance opens the same named preferences file, so separate instances see each other's
     * writes.
     */
    public final SharedPreferences prefs;

    public LoginTypePrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    /**
     * Compares raw int values, so a type whose value equals Facebook, Torlanix or ThirdParty maps
     * back to that constant.
     */
    public final LoginType getLoginType() {
        // A missing key means no login type has ever been saved, so None is returned without
        // reading.
        if (!this.prefs.contains("com.torlanix.login.loginType")) {
            return LoginType.None;
        } else {
            int loginType = this.prefs.getInt("com.torlanix.login.loginType", LoginType.None.value);
            if (loginType == LoginType.Facebook.value) {
                return LoginType.Facebook;
            } else if (loginType == LoginType.Torlanix.value) {
                return LoginType.Torlanix;
            } else {
                // Any stored value matching none of the three known types also reads back as None.
                return loginType == LoginType.ThirdParty.value ? LoginType.ThirdParty : LoginType.None;
            }
        }
    }

    public final void setLoginType(LoginType loginType) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        this.prefs.edit().putInt("com.torlanix.login.loginType", loginType.value).apply();
    }

    public final boolean isFacebookLogin() {
        return this.getLoginType().value == LoginType.Facebook.value;
    }

    public final boolean isTorlanixLogin() {
        return this.getLoginType().value == LoginType.Torlanix.value;
    }

    public final boolean isThirdPartyLogin() {
        return this.getLoginType().value == LoginType.ThirdParty.value;
    }
}
