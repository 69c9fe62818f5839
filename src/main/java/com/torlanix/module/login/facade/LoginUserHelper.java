package com.torlanix.module.login.facade;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 取得當前登入者資訊
 */

public class LoginUserHelper {

    public static volatile LoginUserHelper instance;

    /**
     * Lazily creates one shared instance; volatile plus the second null check inside the lock make
     * only one be published.
     */
    public static LoginUserHelper getInstance() {
        if (instance == null) {
            synchronized (LoginUserHelper.class) {
                if (instance == null) {
                    instance = new LoginUserHelper();
                }
            }
        }
        return instance;
    }

    /**
     * While null, getters return null, or -1 for the login type, and setters do nothing.
     */
    public com.torlanix.module.login.core.LoginView userStore;

    public final String getAccount() {
        if (userStore != null) {
            return userStore.getAccount();
        }
        return null;
    }

    /**
     * -1 means no delegate is set, and callers must tell it apart from a real mode.
     */
    public final int getLoginType() {
        if (userStore != null) {
            return userStore.getLoginMode();
        }
        return -1;
    }

    public final String getToken() {
        if (userStore != null) {
            return userStore.getToken();
        }
        return null;
    }

    /**
     * The third-party login's session token; empty while there is none. Neither getAccount nor
     * setAccount reads or writes this field.
     */
    public String thirdPartyToken = "";

    /**
     * The host's third-party auth page and Facebook login; null until a host sets it.
     */
    public Callback callback;

    /**
     * The host's handler of an outside login's result; null while no third-party login was started.
     */
    public LoginHandler loginHandler;

    /**
     * Forwards the value to the delegate's showMessage rather than storing it; setToken likewise
     * forwards to showError.
     */
    public final void setAccount(String account) {
        if (userStore != null) {
            userStore.showMessage(account);
        }
    }

    public final void setToken(String token) {
        if (userStore != null) {
            userStore.showError(token);
        }
    }

    public final void showFragment(Fragment fragment) {
        if (userStore != null) {
            userStore.showFragment(fragment);
        }
    }

    /**
     * Forwards to showDialogFragment; nothing is hidden by this class itself.
     */
    public final void hideFragment(Fragment fragment) {
        if (userStore != null) {
            userStore.showDialogFragment(fragment);
        }
    }

    public final void setPayload(Object payload) {
        if (userStore != null) {
            userStore.showResult(payload);
        }
    }

    public interface Callback {
        void openThirdPartyAuth(String url);

        void startFacebookLogin();
    }

    public interface LoginHandler {
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void release();
    }
}
