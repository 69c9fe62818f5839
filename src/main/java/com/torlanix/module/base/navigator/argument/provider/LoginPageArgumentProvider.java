/*
 * Holds the bundle it is handed by reference, with no copying or defaults added; the login screen
 * reads its extras from it.
 */
package com.torlanix.module.base.navigator.argument.provider;

import android.os.Bundle;

/**
 * The extras of the login page opened through its scheme (LoginPageArgument.Builder and
 * NavigatorHelper fill them): the page to open after the login, the login screen reads them.
 */
public final class LoginPageArgumentProvider {
    public Bundle bundle;

    public LoginPageArgumentProvider(Bundle b) {
        this.bundle = b;
    }
}
