/*
 * Callback pair for a page's primary and secondary click actions.
 */
package com.torlanix.module.login.callback2;

public interface LoginPageListener {

    void onPrimaryClick();

    void onSecondaryClick();

}
