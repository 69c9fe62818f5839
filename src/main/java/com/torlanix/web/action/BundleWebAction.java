/*
 * Hands the url to AppNavigator.openRedirect inside a Bundle, using the calling fragment's class
 * name as the action.
 */
package com.torlanix.web.action;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.web.UrlInterceptor;
import com.torlanix.webutil.AppNavigator;

/**
 * navigate to bundle web
 */

public final class BundleWebAction implements UrlInterceptor {
    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("com.torlanix.extra.url", url);
        String action = null;
        // A null fragment leaves the action null, so openRedirect gets no action name.
        if (fragment != null) {
            action = fragment.getClass().getName();
        }
        AppNavigator.openRedirect(activity, action, bundle, false);
    }
}
