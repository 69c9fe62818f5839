/*
 * Holds a web view for product content and turns taps on it into clicks on the whole row. Its
 * touch listener passes every event to a gesture detector and consumes it, so only confirmed
 * single taps reach the item view, through performClick. The constructor also sets JavaScript,
 * image loading, zoom, cache mode and wide-viewport layout, then passes the view to
 * WebViewConfigurator. Bind leaves the view untouched.
 */
package com.torlanix.product.secondscreen.viewholder;

import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torlanix.AppResources;
import com.torlanix.WebViewConfigurator;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.productplus.viewholders.ProductWebView;

import java.lang.ref.WeakReference;

public class ProductWebViewHolder extends ItemViewHolder {

    public ProductWebView webView;

    private GestureDetector gestureDetector;

    public ProductWebViewHolder(View itemView) {
        super(itemView);
        ViewCompat.setElevation(itemView, 2.0F);
        webView = (ProductWebView) itemView.findViewById(AppResources.IdResource.viewholder_product_webview);

        gestureDetector = new GestureDetector(itemView.getContext(), new TapClickListener(itemView));
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning true consumes every event, so the web view's own touch handling never
                // runs.
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Zoom support is off here, even though built-in zoom controls are turned on below with
        // their display hidden.
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        // Cached content is used whenever it exists, even if stale; the network is used only when
        // nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // The empty onRequestFocus override ignores focus requests coming from page content.
        WebChromeClient wvcc = new WebChromeClient() {
            public void onRequestFocus(WebView view) {
            }
        };
        webView.setWebChromeClient(wvcc);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // This runs after the settings above, so anything it sets takes precedence over them.
        WebViewConfigurator.configure(webView);
    }

    private static final class TapClickListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Held weakly so the listener does not keep the item view reachable; once the view is
         * collected, taps do nothing.
         */
        private WeakReference<View> viewRef;

        public TapClickListener(View itemView) {
            viewRef = new WeakReference<>(itemView);
        }

        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {
            if (viewRef != null && viewRef.get() != null)
                viewRef.get().performClick();
            // Returns true even when the view is gone, so the tap counts as handled either way.
            return true;
        }

    }

    @Override
    public final void bind(Object item, int position) {

    }
}
