/*
 * The interceptor body is empty, so a url routed here leads to no navigation, no dialog and no
 * page load.
 */
package com.torlanix.web.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.web.UrlInterceptor;

/**
 * do nothing
 */

public final class EmptyAction implements UrlInterceptor {
    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) {

    }
}
