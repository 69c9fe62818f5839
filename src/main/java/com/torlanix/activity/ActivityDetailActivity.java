/*
 * Shows one promotional activity as a web page. On the first resume it fetches the activity detail
 * for the integer "activityId" intent extra, then either loads the returned URL and title or shows
 * a closed-activity dialog that ends the screen. The fetched ActivityDetail is shared state:
 * onResume fetches only while it is null, and the share menu item acts only once it holds activity
 * data. Link taps inside the page go to RouteAction through the inner WebViewClient, and pages
 * with certificate errors are cancelled. The CartContract.CartView callbacks toggle the progress
 * bar, open a SKU dialog or the cart, and forward analytics events.
 */
package com.torlanix.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.torlanix.AppResources;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.ServerHosts;
import com.torlanix.WebViewConfigurator;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.appinfo.CrashlyticsLogger;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.retrofit.ToolbarActivity;
import com.torlanix.module.base.text.Availability;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.product.sku.SkuDialog;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.share.ShareContent;
import com.torlanix.share.ShareParamsHolder;
import com.torlanix.theme.TintHelper;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.cart.CartContract;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.web.WebViewFragment;
import com.torlanix.web.action.RouteAction;
import com.torlanix.web.action.UrlRule;
import com.torlanix.webutil.Logger;

import debug.DebugLogger;

/**
 * The "deprecation" suppression covers getResources().getDrawable(int) in onCreate. This activity
 * is also passed as the dismiss listener to SkuDialog.create.
 */
@SuppressWarnings({"unused", "deprecation"})
public class ActivityDetailActivity extends ToolbarActivity implements DialogInterface.OnDismissListener, CartContract.CartView {

    /**
     * WebView物件
     */
    WebView webView;

    private ProgressBar progressBar;

    /**
     * 活動頁資料物件
     */
    ActivityDetail activityDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(AppResources.LayoutResource.webview_with_activity);
        webView = (WebView) findViewById(AppResources.IdResource.webview_wv);
        progressBar = (ProgressBar) findViewById(AppResources.IdResource.activity_detail_progressbar);
        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden. WebViewConfigurator
        // runs after these settings, so anything it sets on the same settings takes precedence.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDisplayZoomControls(false);
        WebViewConfigurator.configure(webView);

        //set WebViewClient for handling the page
        webView.setWebViewClient(new DetailWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdResource.activity_page_toolbar);
        setSupportActionBar(toolbar);
        setActionBarTitle(getString(AppResources.AppStringIds.app_name));

        // The same navigation icon colour is passed for both tint arguments, so the cancel icon
        // keeps one colour in every state.
        Drawable upArrow = getResources().getDrawable(AppResources.DrawableResource.btn_navi_cancel);
        upArrow = TintHelper.tintDrawable(upArrow,
                ColorStyleHelper.getNaviIconColor(),
                ColorStyleHelper.getNaviIconColor());
        toolbar.setNavigationIcon(upArrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is taken only when content_frame holds no fragment or its Availability
                // reports not enabled; while it is enabled the tap does nothing. The cast assumes
                // any fragment there implements Availability. Calling super.onBackPressed skips
                // any onBackPressed override in this class.
                Fragment fragment = getSupportFragmentManager().findFragmentById(AppResources.IdResource.content_frame);

                if (fragment == null || !((Availability) fragment).isEnabled()) {
                    ActivityDetailActivity.super.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // The screen name is tracked on every resume, not only the first.
        AnalyticsTracker.trackScreenName(this.getString(com.torlanix.AppResources.AppStringIds.ga_activity_detail));

        // Once a reply has been stored, returning to the screen does not reload the page. If the
        // request never reaches onNext, the field stays null and the next resume retries.
        if (activityDetail == null) {
            Bundle extras = getIntent().getExtras();
            // getInt yields 0 when the key is absent, so a missing extra requests activity 0.
            int activityId = extras.getInt("activityId");
            DebugLogger.getInstance().log(this, this.getString(AppResources.AppStringIds.activity_detail_serial) + activityId);
            // addDisposable hands the subscription to the base activity, so the request is tied to
            // it rather than to this method.
            addDisposable(TorlaNixApiClient.fetchActivityDetail(activityId, 23556)
                    .subscribeWith(new ErrorSubscriber<ActivityDetail>() {
                        @Override
                        public void onNext(ActivityDetail activityDetail) {
                            // The reply is stored whatever its return code, so even a
                            // closed-activity reply stops later refetches. The share action still
                            // needs non-null activity data.
                            ActivityDetailActivity.this.activityDetail = activityDetail;

                            // API0001 with data loads the activity URL and uses the activity name
                            // as the title. API0001 without data leaves the page blank. API0003
                            // shows the closed dialog. Any other code changes nothing on screen.
                            if (ApiCode.API0001.toString().equals(ActivityDetailActivity.this.activityDetail.getReturnCode())) {
                                if (ActivityDetailActivity.this.activityDetail.getActivityDataDetail() != null) {
                                    String activityUrl = ActivityDetailActivity.this.activityDetail.getActivityDataDetail().getActivityUrl();
                                    ActivityDetailActivity.this.webView.loadUrl(activityUrl);
                                    ActivityDetailActivity.this.setActionBarTitle(
                                            ActivityDetailActivity.this.activityDetail.getActivityDataDetail().getActivityName());
                                }
                            } else if (ApiCode.API0003.toString().equals(ActivityDetailActivity.this.activityDetail.getReturnCode())) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityDetailActivity.this);
                                builder.setMessage(
                                        ActivityDetailActivity.this.getString(com.torlanix.AppResources.AppStringIds.activity_activity_is_closed));
                                builder.setPositiveButton(
                                        ActivityDetailActivity.this.getString(com.torlanix.AppResources.AppStringIds.ok),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The OK button ends the screen, since a closed
                                                // activity has nothing to show.
                                                ActivityDetailActivity.this.finish();
                                            }
                                        });
                                builder.create().show();
                            }
                        }
                    }));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share icon is tinted with the navigation icon colour so it matches the tinted up
        // arrow.
        this.getMenuInflater().inflate(AppResources.MenuResource.action_share_native, menu);
        TintHelper.tintMenuIcon(menu.findItem(
                AppResources.IdResource.action_navi_share),
                ColorStyleHelper.getNaviIconColor());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int action = item.getItemId();

        // The share action does nothing until a reply with activity data has been received.
        if (action == AppResources.IdResource.action_navi_share
                && activityDetail != null && activityDetail.getActivityDataDetail() != null) {
            // The activity id is sent as the event label.
            AnalyticsTracker.trackEvent(this.getString(com.torlanix.AppResources.AppStringIds.ga_category_share_activity_detail),
                    this.getString(com.torlanix.AppResources.AppStringIds.ga_action_share),
                    activityDetail.getActivityDataDetail().getActivityId());

            ShareParamsHolder.ActivityShareInfo shareInfo = new ShareParamsHolder.ActivityShareInfo(
                    this.activityDetail.getActivityDataDetail().getActivityName(),
                    this.activityDetail.getActivityDataDetail().getActivityId());

            ShareContent.ShareContentBuilder shareContentBuilder = new ShareContent.ShareContentBuilder();
            shareContentBuilder.title = shareInfo.title;
            // The share path always uses "activity" as its type segment. For id 42 the path is
            // /ref/23556/activity/42 under the custom domain, or under the web host when no custom
            // domain is set or it is empty.
            String id = shareInfo.id;
            // Share link uses the shop's own domain when one is configured
            shareContentBuilder.url = FeatureFlags.hasCustomDomain() && !FeatureFlags.getCustomDomain().isEmpty()
                    ? String.format("http://" + FeatureFlags.getCustomDomain() + "/ref/23556/%s/%s", "activity", id)
                    : String.format("http://" + ServerHosts.getWebHost() + "/ref/23556/%s/%s", "activity", id);

            // The text is built from the activity name and that link, and this activity is the
            // context that starts sharing.
            shareContentBuilder.build().share(this);
        }
        // Every item is reported as handled, even when nothing was done, so no item falls through
        // to super.onOptionsItemSelected.
        return true;
    }

    // Closing the SKU dialog triggers nothing here.
    @Override
    public void onDismiss(DialogInterface dialog) {}

    /**
     * WebViewClient
     */
    public final class DetailWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            new StringBuilder("onPageStarted ---> MyWebViewClient/ onPageStarted() url: ").append(url);

            // A LineShareText is made from the URL and the share-text resource each time a
            // non-null URL starts loading.
            if (url != null) {
                String subject = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.line_share_content);
                @SuppressWarnings("unused")
                WebViewFragment.LineShareText lineLinksText = new WebViewFragment.LineShareText(url, subject);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Each URL is logged with an activity-detail tag before routing, so an exception
            // thrown while routing can be traced to its link.
            CrashlyticsLogger.logWebViewUrl(url, getString(AppResources.AppStringIds
                    .crashlytics_handle_message_activity_detail));

            new UrlRule();
            // A new RouteAction bound to this activity is made for each intercepted URL.
            UrlInterceptor routeAction = new RouteAction(ActivityDetailActivity.this);
            try {
                // If handleUrl returns normally, true tells the WebView not to load the URL
                // itself. If it throws, the message is logged and false lets the WebView load the
                // URL as usual.
                routeAction.handleUrl(ActivityDetailActivity.this, null, view, url);
            } catch (Exception ex) {
                Logger.log(ex.getMessage());
                return false;
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            new StringBuilder("onPageFinished ---> MyWebViewClient/ execute() url: ").append(url);

            String cookies = CookieManager.getInstance().getCookie(url);
            new StringBuilder("All the cookies in a string:").append(
                    cookies);

            // Every finished page URL is passed to ForgetPwdDetector.checkUrl.
            WebViewFragment.ForgetPwdDetector f = new WebViewFragment.ForgetPwdDetector();
            f.checkUrl(url);
        }

        /**
         * cancel() ends the load for this error. The WebView is never told to proceed, whatever
         * the certificate error is.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Do not load pages whose certificate cannot be verified
            handler.cancel();
        }
    }

    // The resource id is resolved to a string before the toast, and the progress bar is hidden
    // afterwards.
    @Override
    public final void showMessage(int resId) {
        Logger.toast(this, getString(resId));
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showErrorMessage(String message) {
        // The server or error text is toasted as given, then the progress bar is hidden.
        Logger.toast(this, message);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void showSalePage(SalePageWrapper salePageData) {
        // An add-product event is recorded with a quantity of 1 and the price as a double. Nothing
        // else changes on screen.
        AnalyticsTracker.trackAddProduct(salePageData.getPrice().doubleValue(),
                salePageData.getSalePageId(),
                salePageData.getTitle(),
                1);

    }

    @Override
    public final void showSkuSelector(SalePageWrapper salePageWrapper, AddShoppingCartButton.AddToCartConfig config) {
        // The dialog gets this activity as its dismiss listener, which makes the empty onDismiss
        // its callback. The progress bar is hidden once the dialog is showing.
        final SkuDialog sdf = SkuDialog.create(this, salePageWrapper, config, this);
        sdf.show();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        // This sets the progress bar to VISIBLE. The message, error, SKU-dialog and return-code
        // callbacks set it back to GONE.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void finishAddCart() {
        // A finished add-to-cart opens the shopping cart screen.
        NavigatorHelper.openShoppingCart(this);
    }

    @Override
    public final void showReturnCode(ReturnCode returnCode) {
        // The return code is not shown to the user; only the progress bar is hidden.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void trackGaEventByName(String category, String action, String label) {
        // The strings are passed to the tracker unchanged.
        AnalyticsTracker.trackEvent(category, action, label);
    }

    @Override
    public final void trackGaEvent(int category, int action, int label) {
        // The category, action and label are string resource ids and are resolved to text before
        // tracking.
        AnalyticsTracker.trackEvent(getString(category), getString(action), getString(label));
    }


}
