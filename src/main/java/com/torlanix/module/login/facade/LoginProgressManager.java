/*
 * Forwards show and hide requests for the login progress indicator to whatever store
 * LoginUserHelper currently holds; the manager itself is created once, on the first getInstance.
 */
package com.torlanix.module.login.facade;

/**
 * Shows and hides the login host's progress indicator; does nothing while no host is attached.
 */
public class LoginProgressManager {

    public static volatile LoginProgressManager instance;

    public static LoginProgressManager getInstance() {
        if (instance == null) {
            synchronized (LoginProgressManager.class) {
                if (instance == null) {
                    instance = new LoginProgressManager();
                }
            }
        }
        return instance;
    }

    public final void show() {
        // Looked up on each call rather than cached, so a store set or cleared after this manager
        // was created takes effect on the next show or hide.
        LoginUserHelper userHelper = LoginUserHelper.getInstance();
        if (userHelper.userStore != null) {
            userHelper.userStore.showProgress();
        }
    }

    public final void hide() {
        LoginUserHelper userHelper = LoginUserHelper.getInstance();
        if (userHelper.userStore != null) {
            userHelper.userStore.hideProgress();
        }
    }
}
