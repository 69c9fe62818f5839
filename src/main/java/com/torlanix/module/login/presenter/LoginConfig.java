/*
 * Holds the site id that LoginPresenter.attach sends with its requests.
 */
package com.torlanix.module.login.presenter;

public final class LoginConfig {

    final int siteId;

    public LoginConfig(int shopId) {
        this.siteId = shopId;
    }

}
