/*
 * Intercepts a page URL by telling the cart listener, when present, that an item was removed.
 * PayReadyFragment picks it for internal URLs whose err value contains NoSpace. With a null
 * listener it does nothing, and the URL still counts as handled.
 */
package com.torlanix.module.shoppingcart.ui.payready;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.module.shoppingcart.callback.OnCartChangeListener;
import com.torlanix.web.UrlInterceptor;

public final class PayReadyNoSpaceHandler implements UrlInterceptor {
    private OnCartChangeListener listener;

    public PayReadyNoSpaceHandler(
            OnCartChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        if (listener != null) {
            listener.onItemRemoved();
        }
    }
}
