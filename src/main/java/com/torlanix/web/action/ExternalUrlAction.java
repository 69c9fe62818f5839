/*
 * Hands the url to a DialerLauncher and calls dial with the calling activity, ignoring the web
 * view and the fragment.
 */
package com.torlanix.web.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.intent.DialerLauncher;
import com.torlanix.web.UrlInterceptor;

/**
 * call external url
 */

public final class ExternalUrlAction implements UrlInterceptor {
    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) {
        new DialerLauncher(url).dial(activity);
    }
}
