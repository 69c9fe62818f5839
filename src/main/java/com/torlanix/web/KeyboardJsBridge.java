/*
 * Page scripts can call showKeyboard once this object is registered on a WebView; the call only
 * passes that view and its context to Logger.logKeyboard.
 */
package com.torlanix.web;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.torlanix.webutil.Logger;

public final class KeyboardJsBridge {
    private WebView webView;

    KeyboardJsBridge(WebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public final void showKeyboard() {
        Logger.logKeyboard(this.webView.getContext(), this.webView);
    }
}
