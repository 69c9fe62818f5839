/*
 * Builds a LINE add-friend link from the path of the uri given at construction and opens it
 * through UrlLauncher. The intercepted url argument is ignored.
 */
package com.torlanix.web.action;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.intent.UrlLauncher;
import com.torlanix.web.UrlInterceptor;

/**
 * add friend from line app
 */

public final class LineAddFriendAction implements UrlInterceptor {

    private Uri uri;

    public LineAddFriendAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        String lineUrl = "https://line.me/R/ti" + uri.getPath();
        new UrlLauncher(lineUrl).open(activity);
    }
}
