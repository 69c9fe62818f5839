/*
 * Adapts Facebook SDK login to LoginProvider. The constructor registers one callback on the shared
 * LoginManager, which forwards success, cancel and error to the single listener set through
 * addLoginListener. It also creates an access token tracker. The host activity must pass its
 * results to handleActivityResult, or the callback never runs. logout ends the SDK session and
 * stops both trackers. The token and profile getters read the SDK's current state directly, not
 * anything stored here.
 */
package com.torlanix.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.torlanix.module.base.navigation.LoginProvider;

import java.util.Arrays;
import java.util.List;

public final class FacebookLogin implements LoginProvider {

    /**
     * Public, static and shared by all instances. Arrays.asList gives a fixed-size list, so adding
     * or removing permissions throws.
     */
    public static List<String> readPermissions = Arrays.asList("public_profile", "email");
    private CallbackManager callbackManager;
    private AccessTokenTracker accessTokenTracker;

    /**
     * Stays null unless a login succeeds while a listener is set and no profile is loaded yet.
     */
    ProfileTracker profileTracker;

    /**
     * Only one listener is kept. With none set, login results are dropped and no profile tracker
     * is created.
     */
    LoginStateListener listener;

    public FacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (FacebookLogin.this.listener != null) {
                    FacebookLogin.this.listener.onLoginSuccess();

                    // The profile may not be loaded yet right after login; the tracker stops once
                    // it arrives.
                    if (Profile.getCurrentProfile() == null) {
                        profileTracker = new ProfileTracker() {
                            @Override
                            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                                // Stops on the first profile change, so the tracker reacts once
                                // and does nothing with the profile itself.
                                stopTracking();
                            }
                        };
                    }
                }
            }

            @Override
            public void onCancel() {
                if (FacebookLogin.this.listener != null) {
                    FacebookLogin.this.listener.onLoginCancel();
                }
            }

            @Override
            public void onError(FacebookException e) {
                if (FacebookLogin.this.listener != null) {
                    FacebookLogin.this.listener.onLoginError();
                }
            }
        });

        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            }
        };
    }

    @Override
    public void addLoginListener(LoginStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void login(Activity activity) {
        // Clears any current token and profile first, so each call asks for permissions again
        // instead of reusing the old session.
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(activity, FacebookLogin.readPermissions);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the activity's onActivityResult. This is the only path by which the
        // registered callback receives the login outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void logout() {
        // The SDK session ends here with the trackers, so its token is not kept past the login.
        LoginManager.getInstance().logOut();
        accessTokenTracker.stopTracking();
        // Null when no tracker was created, such as when a profile was already loaded at login.
        if (profileTracker != null) {
            profileTracker.stopTracking();
        }
    }

    @Override
    public String getAccessToken() {
        AccessToken token = AccessToken.getCurrentAccessToken();

        if (token != null) {
            return token.getToken();
        }
        // Returns an empty string rather than null when no one is logged in.
        return "";
    }

    @Override
    public Profile getProfile() {
        return Profile.getCurrentProfile();
    }

    @Override
    public int getLoginType() {
        // The SDK's login request code, which lets callers match it against requestCode before
        // routing results.
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }
}
