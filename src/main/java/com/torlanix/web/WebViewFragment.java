/*
 * Hosts a WebView with a fragment-style lifecycle, set up for JavaScript and DOM storage, that
 * shows either a URL or raw HTML taken from its arguments and sends link clicks to app-side
 * actions. Arguments are read in onCreate, the view and its clients are built in onCreateView, and
 * content is loaded once, on the first onResume. The first-load flag travels through the saved
 * state, so a recreated WebView restores its state instead of loading again. WebPageClient picks a
 * UrlInterceptor for each navigation and logs analytics screens, while CustomViewChromeClient
 * swaps the WebView for full-screen custom views and sets the action bar title.
 */
package com.torlanix.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.torlanix.AppConstants;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.ServerHosts;
import com.torlanix.WebViewConfigurator;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiUrls;
import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.intent.NavigatorFactory;
import com.torlanix.intent.UrlLauncher;
import com.torlanix.module.base.appinfo.CrashlyticsLogger;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.menu.NoOpMenuController;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.text.StringUtils;
import com.torlanix.web.action.AppLaunchAction;
import com.torlanix.web.action.ContentFrameAction;
import com.torlanix.web.action.ContentFrameAltAction;
import com.torlanix.web.action.EmptyAction;
import com.torlanix.web.action.ErrorMessageAction;
import com.torlanix.web.action.ExternalLinkAction;
import com.torlanix.web.action.ExternalUrlAction;
import com.torlanix.web.action.LineAddFriendAction;
import com.torlanix.web.action.RouteHandleAction;
import com.torlanix.web.action.SendToAction;
import com.torlanix.web.action.ShareToLineAction;
import com.torlanix.web.action.ShopIdAppendAction;
import com.torlanix.web.action.UrlRule;
import com.torlanix.web.action.ViewAction;
import com.torlanix.web.action.BundleWebAction;
import com.torlanix.web.action.WebLinkAction;
import com.torlanix.webutil.AdUrlChecker;
import com.torlanix.webutil.UrlMatcher;
import com.torlanix.webutil.WebCookieHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewFragment extends DisposableActivity implements WebBackHandler, Refreshable {
    /**
     * Copied into rule.pattern for each navigation; when it is not blank, appears in a clicked URL
     * and the app config feature is off, the click goes to BundleWebAction.
     */
    protected String shareKeyword;
    protected boolean showHomeButton = false;
    protected ProgressBar progressBar;
    protected String url;
    private WebView webView;
    /**
     * Loaded only when url is null or empty, with a null base URL.
     */
    private String htmlContent;
    /**
     * When not null, replaces the title reported by the page, except on the store-map pages
     * handled in onReceivedTitle.
     */
    protected String pageTitle;
    // used to check whether onCreateView() has completed.
    private boolean viewAttached;
    /**
     * Set while a full-screen custom view is shown; a second show request is refused while it is
     * non-null.
     */
    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Stays true until the first onResume loads content, and is restored from saved state so a
     * recreated fragment does not load again.
     */
    private boolean firstLoad = true;
    /**
     * Copied into rule.matchFull; when false, the navigator lookup and the WebLinkAction fallback
     * are skipped for clicked links.
     */
    protected boolean shareEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The same cookie is set on both hosts so pages from either one receive it; it is set
        // here, before loadContent runs in the first onResume.
        WebCookieHelper.setCookie(ApiUrls.getAppBaseUrl(), "isDisplayHeader", "false", ServerHosts.getAppServiceHost(), "/");
        WebCookieHelper.setCookie(ApiUrls.getWebsiteBaseUrl(), "isDisplayHeader", "false", ServerHosts.getWebHost(), "/");
        if (getArguments() != null) {
            if (getArguments().containsKey("com.torlanix.extra.html")) {
                this.htmlContent = getArguments().getString("com.torlanix.extra.html");
            }
            if (getArguments().containsKey("com.torlanix.extra.url")) {
                this.url = getArguments().getString("com.torlanix.extra.url");
                // Records the URL in crash logs together with the package name.
                CrashlyticsLogger.logWebViewUrl(url, getActivity().getPackageName());
            }
            if (getArguments().containsKey("com.torlanix.extra.loadHomeBtn")) {
                this.showHomeButton = getArguments().getBoolean("com.torlanix.extra.loadHomeBtn");
            }
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "HandlerLeak"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(AppResources.layout.webview_with_control, container, false);
        customViewContainer = v.findViewById(AppResources.id.framelayout);
        progressBar = v.findViewById(AppResources.id.progressbar);
        webView = v.findViewById(AppResources.id.webview_wv);

        // Set before the WebView is configured so getWebView returns it from here until
        // onDestroyView.
        viewAttached = true;

        webView.requestFocus(View.FOCUS_DOWN);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load some insecure sub-resources; the setting exists only from
            // API 21 on, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Exposes the bridge object to page scripts under the global name Android.
        webView.addJavascriptInterface(new KeyboardJsBridge(webView), "Android");

        // Goes through createWebViewClient so a subclass can supply its own client.
        webView.setWebViewClient(this.createWebViewClient());
        webView.setWebChromeClient(new CustomViewChromeClient());
        WebViewConfigurator.configure(webView);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without saved state firstLoad keeps its initial true, so the first onResume loads
        // content.
        if (savedInstanceState != null) {
            firstLoad = savedInstanceState.getBoolean("com.torlanix.saveinstance.isfirstload");
        }
    }

    @Override
    public void onResume() {
        // The WebView is resumed before super.onResume, so it is already running when content is
        // loaded below.
        this.webView.onResume();

        super.onResume();
        if (this.firstLoad) {
            this.firstLoad = false;
            this.loadContent();
        }
    }

    public final void loadContent() {
        if (this.url != null && !this.url.isEmpty()) {
            if (UrlMatcher.isInternalUrl(this.url)) {
                if (AdUrlChecker.isValid(this.url)) {
                    this.webView.loadUrl(this.url);
                }
            } else if (this.url.startsWith("http://line")) {
                UrlLauncher urlLauncher = new UrlLauncher(this.url);
                FragmentActivity activity = getActivity();
                urlLauncher.open(activity);
                // Finishing after the launch leaves no empty web screen behind.
                activity.finish();
            } else {
                if(AdUrlChecker.isValid(this.url)) {
                    this.webView.loadUrl(this.url);
                }
            }
        } else {
            this.webView.loadDataWithBaseURL(null, this.htmlContent, "text/html", "UTF-8", null);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView writes its own history into the same bundle, which onViewStateRestored hands
        // back to restoreState.
        this.webView.saveState(outState);
        if (outState != null) {
            outState.putBoolean("com.torlanix.saveinstance.isfirstload", this.firstLoad);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        this.webView.restoreState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tells the WebView the custom view is gone and drops the reference, so a later
        // onShowCustomView is not refused.
        if (this.customView != null) {
            if (this.customViewCallback != null) {
                this.customViewCallback.onCustomViewHidden();
            }
            customView = null;
        }
    }

    @Override
    public void onDestroyView() {
        // From here getWebView returns null, even though the WebView itself lives until onDestroy.
        viewAttached = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {

        if (this.webView != null) {
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.removeAllViews();
            this.webView.destroy();
            // Clearing the field makes canGoBack, goBack and refresh do nothing afterwards, since
            // they all test it for null.
            this.webView = null;
        }
        super.onDestroy();
    }

    /**
     * Gets the hosted WebView. It will return null after onDestroy() is called or
     * onDestroyView() is called or before onCreateView() is called.
     *
     * @return the WebView
     */
    public final WebView getWebView() {
        return viewAttached ? webView : null;
    }

    @Override
    public final boolean canGoBack() {
        // Tests the field rather than viewAttached, so it still answers between onDestroyView and
        // onDestroy.
        return this.webView != null ? this.webView.canGoBack() : false;
    }

    @Override
    public final void goBack() {
        if (this.canGoBack()) {
            this.webView.goBack();
        }
    }

    @Override
    public final void refresh() {
        if (this.webView != null) {
            this.webView.reload();
        }
    }

    public WebViewClient createWebViewClient() {
        return new WebViewFragment.WebPageClient();
    }

    /**
     * Runs the page hooks for this fragment and decides, for each navigation, which UrlInterceptor
     * handles it.
     */
    public class WebPageClient extends WebViewClient {

        /**
         * Shared with each navigation's rule as rule.action; onPageFinished feeds it every loaded
         * URL.
         */
        WebViewFragment.ForgetPwdDetector forgetPwdDetector = new WebViewFragment.ForgetPwdDetector();

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only internal URLs are tracked; each known path maps to one analytics screen-name
            // string.
            if(UrlMatcher.isInternalUrl(url)) {
                if (UrlMatcher.matchesPath(url, "/V2/TradesOrder/TradesOrderList")) {
                    AnalyticsTracker.trackScreenName(WebViewFragment.this.getString(AppResources.string.ga_tradesorderlist));
                } else if (UrlMatcher.matchesPath(url, "/V2/TradesOrder/TradesOrderDetail")) {
                    AnalyticsTracker.trackScreenName(WebViewFragment.this.getString(AppResources.string.ga_tradesorderdetail));
                } else if (UrlMatcher.matchesPath(url, "/V2/CancelGoodsRequest/list")) {
                    AnalyticsTracker.trackScreenName(WebViewFragment.this.getString(AppResources.string.ga_cancelgoodsrequest));
                } else if (UrlMatcher.matchesPath(url, "/V2/ReturnGoodsRequest/list")) {
                    AnalyticsTracker.trackScreenName(WebViewFragment.this.getString(AppResources.string.ga_returngoodsrequest));
                } else if (UrlMatcher.matchesPath(url, "/V2/ChangeGoodsRequest/list")) {
                    AnalyticsTracker.trackScreenName(WebViewFragment.this.getString(AppResources.string.ga_changegoodsrequest));
                } else if (UrlMatcher.matchesPath(url, "/Shop/Introduce")) {
                    // For the shop introduce path, only t=2 is tracked, as the return-goods info
                    // screen.
                    String schemetype = Uri.parse(url).getQueryParameter("t");
                    if ("2".equals(schemetype)) {
                        AnalyticsTracker.trackScreenName(WebViewFragment.this.getString(AppResources.string.ga_returngoodsinfo));
                    }
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            final UrlRule rule = new UrlRule();
            rule.pattern = WebViewFragment.this.shareKeyword;
            rule.action = forgetPwdDetector;
            // The share keyword here is the line_share_content string resource, not shareKeyword;
            // LineShareText records whether the URL contains it.
            rule.data = new LineShareText(url, getActivity().getString(AppResources.string.line_share_content));
            rule.matchFull = WebViewFragment.this.shareEnabled;

            UrlInterceptor urlAction = null;
            FragmentActivity activity = getActivity();

            {
                Uri uri = Uri.parse(url);
                if ("analytics".equals(uri.getScheme())) {
                    urlAction = new EmptyAction();
                } else if ("intent".equals(uri.getScheme()) && url.contains("package=jp.naver.line.android")) {
                    urlAction = new LineAddFriendAction(uri);
                } else {

                    // A URL without a query gives an empty string, so the errMsg test below works
                    // without a null check.
                    String query = uri.getQuery() == null ? "" : uri.getQuery();

                    if (UrlMatcher.isInternalUrl(url) && query.indexOf("errMsg=") >= 0) {
                        urlAction = new ErrorMessageAction();

                    } else {
                        // === Check new App Launcher =====
                        final String redirectAppUrlReg1 = "http://(" + ServerHosts.getWebHost() + "|" + ServerHosts.getAppServiceHost() + ")/ref/\\d+/mallhome/{0,1}.*";
                        final String redirectAppUrlGroup1 = "http://(" + ServerHosts.getWebHost() + "|" + ServerHosts.getAppServiceHost() + ")/ref/(\\d+)/shophome/\\d+.*";
                        // The group patterns capture the host alternation as group 1 and the ref
                        // number as group 2; the mallhome patterns capture no number.
                        final String redirectAppUrlRegS2 = "https://(" + ServerHosts.getWebHost() + "|" + ServerHosts.getAppServiceHost() + ")/ref/\\d+/mallhome/{0,1}.*";
                        final String redirectAppUrlGroupS2 = "https://(" + ServerHosts.getWebHost() + "|" + ServerHosts.getAppServiceHost() + ")/ref/(\\d+)/shophome/\\d+.*";
                        Matcher matcher;
                        if (UrlRule.matches(redirectAppUrlReg1, url) || UrlRule.matches(redirectAppUrlRegS2, url)) {
                            // Mall home links always launch with shop id 0.
                            String shopId = "0";

                            urlAction = new AppLaunchAction(Integer.parseInt(shopId));
                        } else if ((UrlRule.matches(redirectAppUrlGroup1, url) || UrlRule.matches(redirectAppUrlGroupS2, url))
                                && (matcher = Pattern.compile(UrlRule.matches(redirectAppUrlGroupS2, url) ? redirectAppUrlGroupS2 : redirectAppUrlGroup1).matcher(url)).find()) {
                            int shopId = Integer.parseInt(matcher.group(2));

                            urlAction = new AppLaunchAction(shopId);
                        } else if (url.startsWith("tel:")) {
                            urlAction = new ExternalUrlAction();
                        } else if (url.startsWith("http://line.naver.jp/ti/p/")) {
                            urlAction = new ExternalLinkAction();
                        } else if (url.startsWith("mailto:")) {
                            urlAction = new SendToAction();
                        } else if (url.matches("\\S+play.google.com\\S+|market://\\S+")) {
                            urlAction = new ViewAction();
                        } else if (!StringUtils.isBlank(rule.pattern) && url.contains(rule.pattern) && !TorlaNixApp.getInstance().getAppConfig().isFeatureEnabled()) {

                            urlAction = new BundleWebAction();

                        } else {
                            if (rule.matchFull) {
                                // if got supported url schemes, launch app with navigator.
                                Navigator navigator = null;
                                // A navigator from the activity's factory means the app has its
                                // own screen for this URL, handled by RouteHandleAction.
                                NavigatorFactory navigatorFactory = ActivityHelper.getNavigatorFactory(activity);
                                if (navigatorFactory != null) {
                                    navigator = navigatorFactory.forUrl(url);
                                    if (navigator != null) {
                                        urlAction = new RouteHandleAction();
                                    }
                                }

                                // Used only when no navigator matched and AdUrlChecker.isValidLink
                                // accepts the URL with false as its second argument.
                                if (navigator == null && (urlAction == null && AdUrlChecker.isValidLink(url, false))) {
                                    urlAction = new WebLinkAction();
                                }
                            }
                            if (urlAction == null) {
                                if (UrlMatcher.isInternalUrl(url) && url.contains("CustomerServiceCenter")) {
                                    urlAction = new ShopIdAppendAction();

                                } else if (rule.action != null && rule.action.found && url.indexOf("http://mall.example/") >= 0) {
                                    urlAction = new ContentFrameAction();

                                } else if (rule.data != null && rule.data.matched) {
                                    ShareToLineAction shareToLineAction = new ShareToLineAction();
                                    urlAction = shareToLineAction;
                                    shareToLineAction.shareContent = rule.data;
                                } else if (url.matches("(http|https)://(" + ServerHosts.getAppServiceHost() + "|" +
                                        ServerHosts.getWebHost() + ")/")) {
                                    urlAction = new ContentFrameAltAction();
                                }
                            }
                        }
                    }
                }
            }


            // No matching action means the WebView loads the URL normally.
            if (urlAction == null) {
                return false;
            } else {
                try {
                    urlAction.handleUrl(WebViewFragment.this.getActivity(), WebViewFragment.this, view, url);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after each page finishes, so the flag reflects pages already loaded, not the
            // link about to be clicked.
            this.forgetPwdDetector.checkUrl(url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

            // With the test-server flag on, certificate errors are passed over; otherwise the
            // default handling applies.
            if (AppConstants.enableTestServer) {
                // FIXME for testing api server
                handler.proceed();
                return;
            }

            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Remembers whether the forgotten-password page has been loaded.
     */
    public static final class ForgetPwdDetector {

        public boolean found = false;

        /**
         * Sets found when the URL contains the forgotten-password address anywhere; a later
         * non-matching URL leaves it true.
         */
        public final void checkUrl(String url) {

            if (url.indexOf("https://mall.example/login/ForgetPwd?") >= 0) {
                this.found = true;
            }
        }
    }

    public static final class LineShareText {

        public String stripped = "";
        public boolean matched = false;

        /**
         * When the keyword occurs in the URL, matched is set and stripped holds the URL with every
         * occurrence removed; for url "x/a#kw" and keyword "#kw", stripped is "x/a". Otherwise
         * stripped stays empty and matched false.
         */
        public LineShareText(String url, String shareKeyword) {

            // keyword in url, match ok.
            if (url != null && url.indexOf(shareKeyword) >= 0) {
                this.matched = true;
                this.stripped = url.replace(shareKeyword, "");
            }
        }
    }

    /**
     * Shows full-screen custom views in place of the WebView and sets the action bar title for
     * each page.
     */
    private final class CustomViewChromeClient extends WebChromeClient {

        @Override
        public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {

            if (customView != null) {
                // Only one custom view is shown at a time; a second request is refused at once
                // through its own callback.
                callback.onCustomViewHidden();
            } else {
                customViewContainer.addView(view);
                customView = view;
                customViewCallback = callback;
                // Hiding the WebView and raising the container keeps the custom view on top of the
                // layout.
                webView.setVisibility(View.GONE);
                customViewContainer.setVisibility(View.VISIBLE);
                customViewContainer.bringToFront();
            }
        }

        @Override
        public final void onHideCustomView() {
            super.onHideCustomView();

            if (customView != null) {
                customView.setVisibility(View.GONE);
                customViewContainer.removeView(customView);
                customView = null;
            }
            // The container is hidden and the WebView shown even when no custom view was stored.
            customViewContainer.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
        }

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
        }


        @Override
        public final void onReceivedTitle(WebView view, String title) {
            // Title order: the first set of map hosts gives one fixed string, the second set
            // another, otherwise pageTitle if set, else the title reported by the page.
            String currentUrl = view.getUrl();
            boolean isSevenStoreMap = false;
            String displayTitle;
            // convenience-store map pages get a fixed title
            if (currentUrl != null && (currentUrl.toLowerCase().contains("mfme.map.com")
                    || currentUrl.toLowerCase().contains("fmetest2.map.com.tw")
                    || currentUrl.toLowerCase().contains("ecmfme.map.com.tw"))) {
                displayTitle = WebViewFragment.this.getString(AppResources.string.shopping_cart_select_family);
            } else {
                if (currentUrl != null) {
                    // The scheme-specific part leaves out the scheme, so http and https forms of
                    // the map address both match.
                    String schemeSpecificPart = Uri.parse(currentUrl).getSchemeSpecificPart().toLowerCase();
                    if (schemeSpecificPart.contains("emap.shopping7.com.tw/emap") || schemeSpecificPart.contains("emap.pcsc.com.tw/mobilemap")) {
                        isSevenStoreMap = true;
                    }
                }
                if (isSevenStoreMap) {
                    displayTitle = WebViewFragment.this.getString(AppResources.string.shopping_cart_select_seven);
                } else {
                    displayTitle = WebViewFragment.this.pageTitle != null ? WebViewFragment.this.pageTitle : title;
                }
            }

            WebViewFragment.this.setActionBarTitle(displayTitle);
        }
    }

    @Override
    public MenuController createMenuController(Menu optionsMenu) {
        return new NoOpMenuController();
    }
}
