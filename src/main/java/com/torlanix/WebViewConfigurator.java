/*
 * Applies common settings to a WebView before use: optional remote debugging, DOM storage, removal
 * of named JavaScript interfaces, no saved passwords, and then the login cookies.
 */
package com.torlanix;

import android.os.Build;
import android.webkit.WebView;

import com.torlanix.webutil.WebCookieHelper;

public final class WebViewConfigurator {

    public static final void configure(WebView webView) {
        if (webView == null) {
            return;
        }

        // Debugging needs API 19 or higher plus the AppConstants flag; the call is static, so it
        // applies to every WebView in the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && AppConstants.enableWebDebugging) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // Enable DOM storage
        webView.getSettings().setDomStorageEnabled(true);

        // Remove the insecure interfaces
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.getSettings().setSavePassword(false);

        WebCookieHelper.setLoginCookies(webView.getContext());
    }
}
