/*
 * Adds no behaviour to WebView. Its three constructors pass their arguments straight up, covering
 * creation in code, from a layout's attributes, and with a default style attribute.
 */
package com.torlanix.module.infomodule.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view that plays an embedded video; VideoWebChromeClient reports its fullscreen requests.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this constructor when the view is declared in XML.
     */
    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
