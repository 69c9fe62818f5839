/*
 * Lazily created shared holder for the login flow's state source and the host's click callback.
 * Its reset and three queries delegate to sessionStore, a core LoginActions, under different
 * method names. Each one does nothing or returns false while no store is set.
 */
package com.torlanix.module.login.facade;

/**
 * 登入流程的設定區，用來表示當前是哪一種流程。
 */
@SuppressWarnings("WeakerAccess")
public class LoginFlow {

    public static volatile LoginFlow instance;

    public static LoginFlow getInstance() {
        if (instance == null) {
            synchronized (LoginFlow.class) {
                if (instance == null) {
                    instance = new LoginFlow();
                }
            }
        }
        return instance;
    }

    public com.torlanix.module.login.core.LoginActions sessionStore;

    /**
     * The host's handler of the login page's Facebook and register clicks; null until a host sets it.
     */
    public Callback callback;

    /**
     * Reports success to the store through onLoginSuccess.
     */
    public final void reset() {
        if (sessionStore != null) {
            sessionStore.onLoginSuccess();
        }
    }

    /**
     * Answers with the store's isFacebookLogin.
     */
    public final boolean isRegistered() {
        if (sessionStore != null) {
            return sessionStore.isFacebookLogin();
        }
        return false;
    }

    /**
     * Answers with the store's isThirdPartyLogin.
     */
    public final boolean isVerified() {
        if (sessionStore != null) {
            return sessionStore.isThirdPartyLogin();
        }
        return false;
    }

    /**
     * Answers with the store's isRegisterMode.
     */
    public final boolean isPending() {
        if (sessionStore != null) {
            return sessionStore.isRegisterMode();
        }
        return false;
    }

    public interface Callback {
        void onFacebookLoginClick();

        void onRegisterClick();
    }
}
