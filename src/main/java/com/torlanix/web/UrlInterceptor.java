/*
 * Callback that receives a URL together with its web view, fragment and activity, and may throw
 * any exception.
 */
package com.torlanix.web;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

public interface UrlInterceptor {
    void handleUrl(FragmentActivity parentActivity, Fragment parentFragment, WebView view, String url) throws Exception;
}
