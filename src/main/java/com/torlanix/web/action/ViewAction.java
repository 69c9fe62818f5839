/*
 * Starts an ACTION_VIEW intent on the parsed url so the platform picks a handler. If none exists,
 * startActivity throws ActivityNotFoundException, which propagates out of handleUrl.
 */
package com.torlanix.web.action;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.web.UrlInterceptor;

/**
 * handle view intent
 */

public final class ViewAction implements UrlInterceptor {
    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
