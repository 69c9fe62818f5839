/*
 * Declares a login service with login from an Activity, logout, and getters for the access token,
 * Facebook Profile and login type. It also takes the requestCode, resultCode and Intent of an
 * activity result. The nested listener has one callback each for success, failure, cancel and
 * error.
 */
package com.torlanix.module.base.navigation;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Profile;

public interface LoginProvider
{
    interface LoginStateListener
    {
        void onLoginSuccess();
        void onLoginFailed();
        void onLoginCancel();
        void onLoginError();
    }

    void logout();
    String getAccessToken();
    Profile getProfile();
    void handleActivityResult(int requestCode, int resultCode, Intent data);
    void login(Activity activity);
    int getLoginType();
    void addLoginListener(LoginStateListener listener);
}
