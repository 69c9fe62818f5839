/*
 * Navigation for login screens: open a fragment with or without arguments, open a URL, or go back.
 */
package com.torlanix.module.login.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface LoginNavigator {
    void open(Fragment fragment);

    void openUrl(String url);

    void openWithArgs(Fragment fragment, Bundle args);

    void back();
}
