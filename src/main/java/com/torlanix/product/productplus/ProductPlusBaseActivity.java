/*
 * Hosts a product HTML page in a zoomable web view, with overlay zoom buttons that hide
 * themselves. onCreate styles the toolbar, asks the subclass for the title, wires the buttons to
 * the web view's zoom and loads the HTML from the intent extras. A shared FadeHandler controls the
 * buttons' alpha. The web view sends it show and delayed-hide messages on scroll, pinch and double
 * tap. Resume and pause are forwarded to the web view, which is destroyed in onDestroy.
 */
package com.torlanix.product.productplus;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.WebViewConfigurator;
import com.torlanix.module.base.retrofit.ToolbarActivity;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.theme.TintHelper;
import com.torlanix.webutil.Logger;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.web.action.RouteOnlyAction;
import com.torlanix.web.action.UrlRule;

/**
 * Base activity that shows the HTML content passed in the extras in a zoomable web view,
 * with zoom buttons that fade in and out.
 */
public abstract class ProductPlusBaseActivity extends ToolbarActivity implements ProductPlusWebView.OnGestureListener {

    private FadeHandler fadeHandler = new FadeHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutResource.product_plus_web_activity);

        Toolbar toolbar = this.findToolbar(AppResources.IdResource.activity_main_toolbar);
        if (null != toolbar) {
            this.setSupportActionBar(toolbar);
            // Runs after setSupportActionBar, so the subclass hook finds the support action bar in
            // place; it is skipped entirely when no toolbar is found.
            this.setupTitle();
            setupToolbar(toolbar);
            int headerBackgroundColor = ColorStyleHelper.getHeaderBackgroundColor();
            int headerTitleColor = ColorStyleHelper.getHeaderLinkFontColor();
            toolbar.setBackgroundColor(headerBackgroundColor);
            toolbar.setTitleTextColor(headerTitleColor);
            toolbar.setNavigationIcon(TintHelper.tintDrawable(this.getResources().getDrawable(AppResources.DrawableResource.btn_navi_back),
                    ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor()));
        }

        Bundle extras = this.getIntent().getExtras();
        // The HTML comes only from this extra, so callers must put the page under exactly this
        // key.
        String contentHTML = extras.getString("com.torlanix.product.productplus.webviewContent");
        LinearLayout layout = (LinearLayout) this.findViewById(AppResources.IdResource.id_linear_scale);
        // Must be set before the web view receives the handler, because that hand-off queues the
        // first fade message, which animates this layout.
        this.fadeHandler.layout = layout;

        ImageButton btnZoomIn = (ImageButton) this.findViewById(AppResources.IdResource.id_imgbtn_scale_zoomin);
        TintHelper.setImageLayerColor(btnZoomIn, AppResources.IdResource.bg_btn_salepage_zoomin, ColorStyleHelper.getSideMenuBackgroundColor());
        btnZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Reads the webView field at click time; the field is assigned later in onCreate,
                // before any click can arrive.
                webView.zoomIn();
            }
        });
        ImageButton btnZoomOut = (ImageButton) this.findViewById(AppResources.IdResource.id_imgbtn_scale_zoomout);
        TintHelper.setImageLayerColor(btnZoomOut, AppResources.IdResource.bg_btn_salepage_zoomout, ColorStyleHelper.getSideMenuBackgroundColor());
        btnZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                webView.zoomOut();
            }
        });

        this.webView = (ProductPlusWebView) this.findViewById(AppResources.IdResource.id_web_content);
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLoadsImagesAutomatically(true);
        // For zoom control
        webSettings.setSupportZoom(true);
        // Built-in zoom stays on so pinch gestures work, but the stock on-screen controls are
        // hidden, leaving the custom buttons as the only visible zoom control.
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
            }
        });

        this.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                new UrlRule();
                UrlInterceptor interceptor = new RouteOnlyAction();
                try {
                    interceptor.handleUrl(ProductPlusBaseActivity.this, null, view, url);
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                    return false;
                }
                return true;
            }
        });
        // the setting is the content auto display as the window size
        webSettings.setUseWideViewPort(true);
        // No base URL is given, so the page is loaded as standalone UTF-8 HTML.
        this.webView.loadDataWithBaseURL(null, contentHTML, "text/html", "UTF-8", null);

        // Installing the handler also sends message 0, which starts the delayed fade of the zoom
        // buttons as soon as the page opens.
        this.webView.setMyHandler(this.fadeHandler);
        this.webView.setOnGestureListener(this);

        WebViewConfigurator.configure(this.webView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded so the web view follows the activity's visibility.
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onDestroy() {

        // Clears the child views, destroys the web view and drops the field, so nothing calls the
        // destroyed instance. The check skips teardown when the field is already null.
        if (this.webView != null) {
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Message 0 fades the zoom buttons out after a delay, message 1 fades them in.
     */
    public static final class FadeHandler extends Handler {

        /**
         * The latest fade animation. It is cancelled before each new one, so two animations never
         * drive the alpha at once.
         */
        private ObjectAnimator animator;
        public LinearLayout layout;

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Cancelling a started animator runs its cancel listener, which restores full
                    // opacity, so every fade-out begins from fully visible.
                    if (this.animator != null) {
                        this.animator.cancel();
                    }
                    this.animator = ObjectAnimator.ofFloat(this.layout, "alpha", new float[] { 1f, 0f });
                    this.animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public final void onAnimationStart(Animator animation) {
                            layout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public final void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public final void onAnimationEnd(Animator animation) {
                        }

                        @Override
                        public final void onAnimationCancel(Animator animation) {
                            layout.setAlpha(1f);
                            layout.setVisibility(View.VISIBLE);
                        }
                    });

                    // The buttons stay fully visible for 3000 ms after the latest message 0, then
                    // fade over 300 ms. A new message 0 within that time restarts the wait.
                    this.animator.setStartDelay(3000);
                    this.animator.setDuration(300);
                    this.animator.start();
                    Logger.log("---> webview fadeOut");
                    break;
                case 1:
                    if (this.animator != null) {
                        this.animator.cancel();
                    }
                    // Set after the cancel, whose listener has just restored full opacity, so the
                    // fade-in starts from transparent.
                    this.layout.setAlpha(0.0f);
                    Logger.log("---> webview fadeIn");
                    this.animator = ObjectAnimator.ofFloat(this.layout, "alpha", new float[] { 0f, 1f });
                    this.animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public final void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public final void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public final void onAnimationEnd(Animator animation) {
                        }

                        @Override
                        public final void onAnimationCancel(Animator animation) {
                            layout.setAlpha(1f);
                            layout.setVisibility(View.VISIBLE);
                        }
                    });

                    // No start delay, so the buttons reappear over 300 ms as soon as the message
                    // is handled.
                    this.animator.setDuration(300);
                    this.animator.start();

                default:
                    break;
            }
        }

    }

    ProductPlusWebView webView;

    /**
     * Subclass hook for the action bar title, called from onCreate only when the toolbar is found.
     */
    protected abstract void setupTitle ();
}
