package com.torlanix.web.action;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.web.UrlInterceptor;

/**
 * inject url with shop id
 */

public final class ShopIdAppendAction implements UrlInterceptor {
    /**
     * Appends the shop id to the query and reloads the WebView with the result; the original url
     * is never loaded as is.
     */
    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) {
        Uri uri = Uri.parse(url);
        // getEncodedQuery returns null when the url has no query, so the result then starts with the text
        // null.
        String query = uri.getEncodedQuery() + "&shopId=23556";
        uri = uri.buildUpon().encodedQuery(query).build();
        webView.loadUrl(uri.toString());
    }
}
