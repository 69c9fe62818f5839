/*
 * Returns to MainActivity whatever the url is.
 */
package com.torlanix.web.action;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.MainActivity;
import com.torlanix.web.UrlInterceptor;

/**
 * return home
 */

public final class HomeAction implements UrlInterceptor {
    @Override
    public void handleUrl(final FragmentActivity activity, Fragment fragment, WebView webView, String url) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, including
        // this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
