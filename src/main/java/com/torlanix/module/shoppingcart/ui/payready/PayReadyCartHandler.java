/*
 * Intercepts a page URL by telling the cart listener, if one was given, that the cart was
 * refreshed. PayReadyFragment picks it for internal error URLs whose path contains
 * ShoppingCart/Index.
 */
package com.torlanix.module.shoppingcart.ui.payready;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.module.shoppingcart.callback.OnCartChangeListener;
import com.torlanix.web.UrlInterceptor;

public final class PayReadyCartHandler implements UrlInterceptor {

    private OnCartChangeListener listener;

    public PayReadyCartHandler(
            OnCartChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleUrl(FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        // A null listener makes this a no-op, yet the fragment still treats the URL as handled.
        if(listener!=null){
            listener.onCartRefreshed();
        }
    }
}
