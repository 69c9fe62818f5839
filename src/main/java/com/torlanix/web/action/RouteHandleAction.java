/*
 * Lets the navigator that the activity's factory returns for the url handle it. When the activity
 * supplies no factory, or the factory has no navigator for the url, nothing happens; unlike
 * RouteOnlyAction, there is no fallback.
 */
package com.torlanix.web.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.intent.NavigatorFactory;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.web.UrlInterceptor;

/**
 * handle operation by new flow
 */

public final class RouteHandleAction implements UrlInterceptor {

    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        NavigatorFactory navigatorFactory = ActivityHelper.getNavigatorFactory(activity);
        if (navigatorFactory == null) {
            return;
        }
        Navigator navigator = navigatorFactory.forUrl(url);
        if (navigator == null) {
            return;
        }
        navigator.navigate(activity);
    }
}
