/*
 * Tries the navigator from the activity's factory first. If there is none, AdUrlChecker decides
 * whether the url is an external link: external links open through ExternalLinkHelper, all other
 * urls through AppNavigator.openUrl. This is RouteAction without the add-to-cart branch.
 */
package com.torlanix.web.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.intent.NavigatorFactory;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.web.ExternalLinkHelper;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.webutil.AdUrlChecker;
import com.torlanix.webutil.AppNavigator;

/**
 * Routes the url through its navigator; otherwise opens it as an external link
 * or in the app.
 */
public final class RouteOnlyAction implements UrlInterceptor {

    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        NavigatorFactory navigatorFactory = ActivityHelper.getNavigatorFactory(activity);
        // Returning here skips the fallbacks too.
        if (navigatorFactory == null) {
            return;
        }
        Navigator navigator = navigatorFactory.forUrl(url);
        // A matching navigator ends handling; the fallbacks run only when forUrl returns null.
        if (navigator != null) {
            navigator.navigate(activity);
            return;
        }
        if (AdUrlChecker.isExternalLink(url, false)) {
            ExternalLinkHelper.openExternalUrl(activity, url);
        } else {
            AppNavigator.openUrl(activity, url);
        }
    }
}
