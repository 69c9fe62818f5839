/*
 * Passes the url unchanged to a UrlLauncher, which opens it with the calling activity; the web
 * view and fragment are not used.
 */
package com.torlanix.web.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.intent.UrlLauncher;
import com.torlanix.web.UrlInterceptor;

/**
 * jump to external app
 */

public final class ExternalLinkAction implements UrlInterceptor {
    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) {
        new UrlLauncher(url).open(activity);
    }
}
