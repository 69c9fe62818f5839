/*
 * A WebView that behaves like the platform one but writes debug log lines when zooming, when an
 * animation ends and on each layout pass. Each override calls the platform method first and then
 * logs, so the view's behaviour and return values are unchanged.
 */
package com.torlanix.product.productplus.viewholders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.torlanix.webutil.Logger;

public class ProductWebView extends WebView {

    public ProductWebView(Context context) {
        super(context);
    }

    public ProductWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public ProductWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean zoomIn() {
        return logZoomState(super.zoomIn());
    }

    @Override
    public boolean zoomOut() {
        return logZoomState(super.zoomOut());
    }

    /**
     * Logs the zoom result and hands the same value back, so zoomIn and zoomOut can wrap the super
     * call in one expression.
     */
    private static boolean logZoomState(boolean isZoomed) {
        Logger.debug(" ---> webview isZoomed :" + isZoomed);
        return isZoomed;
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        Logger.debug(" ---> webview onAnimationEnd");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        Logger.debug(" ---> webview onLayout");
    }
}
