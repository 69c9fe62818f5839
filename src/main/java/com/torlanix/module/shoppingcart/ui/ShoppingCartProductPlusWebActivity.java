/*
 * Full-screen viewer for cart product HTML passed in through intent extras. onCreate styles the
 * toolbar with theme colours, reads the HTML through ShoppingCartWebArgumentProvider and renders
 * it from the string in a ProductPlusWebView with pinch zoom and custom zoom-in and zoom-out
 * buttons. The FadeHandler is given the zoom button layout and is attached to the web view.
 * Lifecycle calls are forwarded to the web view, which is torn down in onDestroy, and each onStart
 * logs a screen event.
 */
package com.torlanix.module.shoppingcart.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.R;
import com.torlanix.WebViewConfigurator;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.navigator.argument.provider.ShoppingCartWebArgumentProvider;
import com.torlanix.module.base.retrofit.ToolbarActivity;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.product.productplus.ProductPlusBaseActivity;
import com.torlanix.product.productplus.ProductPlusWebView;
import com.torlanix.theme.TintHelper;

public class ShoppingCartProductPlusWebActivity extends ToolbarActivity {

    private ProductPlusBaseActivity.FadeHandler scaleHandler = new ProductPlusBaseActivity.FadeHandler();

    ProductPlusWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.product_plus_web_activity);

        // Set up toolbar
        Toolbar toolbar = this.findToolbar(R.id.activity_main_toolbar);
        // Toolbar setup is skipped entirely if the layout has no toolbar; the rest of the screen
        // still works.
        if (toolbar != null) {

            setSupportActionBar(toolbar);
            FragmentArgs.setTitle(getString(R.string.product_plus_web_actionbar_title), this);
            this.setupToolbar(toolbar);

            int globalStyleColor = ColorStyleHelper.getGlobalStyleColor();
            int titleTextColor = ColorStyleHelper.getHeaderLinkFontColor();
            toolbar.setBackgroundColor(globalStyleColor);
            toolbar.setTitleTextColor(titleTextColor);
            Drawable naviIcon = getResources().getDrawable(R.drawable.btn_navi_back);
            toolbar.setNavigationIcon(TintHelper.tintDrawable(naviIcon, ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor()));
        }

        Bundle extras = this.getIntent().getExtras();
        ShoppingCartWebArgumentProvider argumentProvider = new ShoppingCartWebArgumentProvider(extras);
        // The key is the provider's fully qualified class name plus ".content"; the value is the
        // HTML to show, not a URL.
        String content = argumentProvider.bundle.getString("com.torlanix.module.base.navigator.argument.provider.ShoppingCartWebArgumentProvider.content");

        // scale
        LinearLayout scaleLayout = (LinearLayout) this.findViewById(R.id.id_linear_scale);
        // The handler needs the layout holding the zoom buttons; it is given the layout here,
        // before the web view is wired to it at the end of onCreate.
        scaleHandler.layout = scaleLayout;

        // zoom in
        ImageButton zoomin = (ImageButton) this.findViewById(R.id.id_imgbtn_scale_zoomin);
        TintHelper.setImageLayerColor(zoomin, R.id.bg_btn_salepage_zoomin, ColorStyleHelper.getSideMenuBackgroundColor());
        zoomin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // webView is assigned further down in onCreate, but a click can only arrive after
                // onCreate returns, so the field is set by then.
                webView.zoomIn();
            }
        });

        // zoom out
        ImageButton zoomout = (ImageButton) this.findViewById(R.id.id_imgbtn_scale_zoomout);
        TintHelper.setImageLayerColor(zoomout, R.id.bg_btn_salepage_zoomout, ColorStyleHelper.getSideMenuBackgroundColor());
        zoomout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                webView.zoomOut();
            }
        });

        // Web View
        webView = (ProductPlusWebView) this.findViewById(R.id.id_web_content);

        // Setup webView
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        // Built-in zoom stays on for pinch gestures while its on-screen controls are hidden,
        // leaving the two custom buttons as the only visible zoom controls.
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app has handled the URL, so tapping a link
                // in the content never navigates away from it.
                return true;
            }
        });

        // Load content data
        webView.getSettings().setUseWideViewPort(true);
        // The HTML string is rendered directly; nothing is fetched from a page URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                                                                               
        // Setup scaleHandler
        webView.setMyHandler(scaleHandler);
        // Runs after every setting above, so anything the configurator changes takes precedence
        // over them.
        WebViewConfigurator.configure(webView);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing pause and resume on to the WebView lets it halt and restart its processing while
        // the activity is not in front.
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The null check and the reset to null keep a repeated teardown from touching a destroyed
        // WebView.
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            // Child views are removed before destroy() so the WebView is detached from them when
            // it is released.
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Logged in onStart rather than onCreate, so each return to this screen is tracked again.
        String html = getString(R.string.product_plus_ga_screen_html);
        AnalyticsTrackerProxy.getInstance().trackEvent(html);
    }
}
