/*
 * Passes the url directly to ExternalLinkHelper.openExternalUrl with the calling activity;
 * anything that call throws propagates out of handleUrl.
 */
package com.torlanix.web.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.web.ExternalLinkHelper;
import com.torlanix.web.UrlInterceptor;

/**
 * handle weblink
 */

public final class WebLinkAction implements UrlInterceptor {
    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        ExternalLinkHelper.openExternalUrl(activity, url);
    }
}
