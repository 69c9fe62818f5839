/*
 * Intercepts a page URL by closing the current activity and then opening the default web page.
 * PayReadyFragment picks it for internal URLs whose err value contains LinePaymentConfirmFailure.
 */
package com.torlanix.module.shoppingcart.ui.payready;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.web.UrlInterceptor;
import com.torlanix.webutil.AppNavigator;

public final class PayReadyCloseHandler implements UrlInterceptor {

    public PayReadyCloseHandler() {
    }

    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        activity.finish();
        AppNavigator.openDefaultWebPage(activity);
    }
}
