/*
 * Builds a share link by appending the URL-encoded stripped text of shareContent to the
 * line_share_content string, then opens it through UrlLauncher. The intercepted url is ignored.
 */
package com.torlanix.web.action;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.R;
import com.torlanix.intent.UrlLauncher;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.web.WebViewFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * share to line app
 */

public final class ShareToLineAction implements UrlInterceptor {

    /**
     * Must be set before handleUrl runs, because its stripped text is read there.
     */
    public WebViewFragment.LineShareText shareContent;

    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) {
        String stripped = shareContent.stripped;
        try {
            // If encoding fails, the raw text is appended unencoded.
            stripped = URLEncoder.encode(stripped, "utf-8");
        } catch (UnsupportedEncodingException e) {
            new StringBuilder("shareToLine ").append(e);
        }
        String urlString = activity.getString(R.string.line_share_content) + stripped;
        new UrlLauncher(urlString).open(activity);
    }
}
