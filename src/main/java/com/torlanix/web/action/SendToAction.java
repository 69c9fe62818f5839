/*
 * The url becomes the data of an ACTION_SENDTO intent, so its scheme, as in mailto:, decides which
 * apps can receive it. If no app can, startActivity throws ActivityNotFoundException.
 */
package com.torlanix.web.action;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.web.UrlInterceptor;

/**
 * send intent
 */

public final class SendToAction implements UrlInterceptor {
    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO,
                Uri.parse(url)));
    }
}
