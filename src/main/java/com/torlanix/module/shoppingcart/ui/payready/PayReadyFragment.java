package com.torlanix.module.shoppingcart.ui.payready;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.MainActivity;
import com.torlanix.ServerHosts;
import com.torlanix.adtracking.AdTrackingStore;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.dialogs.AlertDialogFragment;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.menu.MenuController;
import com.torlanix.module.base.text.Availability;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.callback.OnCartChangeListener;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.web.WebViewFragment;
import com.torlanix.web.action.ErrorDialogAction;
import com.torlanix.web.action.HomeAction;
import com.torlanix.web.action.LineInstallAction;
import com.torlanix.webutil.UrlMatcher;
import com.torlanix.webutil.WebCookieHelper;

import java.util.HashMap;
import java.util.Map;

public class PayReadyFragment extends WebViewFragment implements Availability {

    /**
     * Host activity when it implements OnCartChangeListener, set in onActivityCreated; otherwise
     * null, and the cart and no-space handlers then do nothing.
     */
    private OnCartChangeListener activityListener;
    /**
     * Banner toggled on every page start: visible on the payment form, gone elsewhere.
     */
    private View topInfoBackground;
    /**
     * Cart snapshot; null means no step-three or purchase analytics are sent.
     */
    private ShoppingCartV4 cart;
    /**
     * Latches true on the first /Pay/Finish page start, so the finish screen and purchase are
     * reported at most once per fragment instance, even if the page reloads.
     */
    private boolean payFinishHandled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Defaults to true when the argument is absent; PayReadyActivity passes false, so this
        // block is skipped there.
        if (getArguments().getBoolean("reinit.cookie.with.adtrack.id", true)) {

            AdTrackingStore adTrackingStore = new AdTrackingStore(getActivity());
            FragmentActivity context = getActivity();
            CookieManager cookieManager = CookieManager.getInstance();
            // All cookies are dropped and only the login cookies are put back, so trace-fr is the
            // only other cookie set here.
            cookieManager.removeAllCookie();
            WebCookieHelper.setLoginCookies(context);
            if (adTrackingStore.hasAdTrackId()) {
                boolean trackIdValid = false;
                if (adTrackingStore.hasAdTrackId()) {
                    // The expiry is compared with System.currentTimeMillis, so it is epoch
                    // milliseconds; -1 means none stored. An expiry 1000 ms ahead keeps the stored
                    // id, while a past or missing one falls back to direct.
                    long expireTime = adTrackingStore.prefs.getLong("AdTrackingHelper.timekey", -1L);
                    trackIdValid = expireTime != -1L && expireTime > System.currentTimeMillis();
                }
                if (trackIdValid) {
                    // Keep the stored trace-fr value while it has not expired
                    WebCookieHelper.setCookie(
                            ApiUrls.getAppBaseUrl(),
                            "trace-fr",
                            adTrackingStore.getAdTrackId(),
                            ServerHosts.getAppServiceHost(),
                            "/");
                } else {
                    // An expired id is overwritten with direct in both the store and the cookie.
                    adTrackingStore.saveAdTrackId("direct");
                    WebCookieHelper.setCookie(
                            ApiUrls.getAppBaseUrl(),
                            "trace-fr",
                            "direct",
                            ServerHosts.getAppServiceHost(),
                            "/");
                }
            } else {
                // No stored id at all gets the same direct value as the expired case.
                adTrackingStore.saveAdTrackId("direct");
                WebCookieHelper.setCookie(
                        ApiUrls.getAppBaseUrl(),
                        "trace-fr",
                        "direct",
                        ServerHosts.getAppServiceHost(),
                        "/");
            }
        }

        // Read here and again in onActivityCreated; the later read replaces this one.
        cart = ShoppingCartJson.getInstance().toShoppingCart();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with no parent; the base class's WebView is appended as the last child of the
        // root LinearLayout, after the banner.
        View rootView = inflater.inflate(ShoppingCartResources.LayoutRes2.shoppingcart_write_info, null);
        LinearLayout sv = (LinearLayout) rootView.findViewById(ShoppingCartResources.IdRes2.shoppingcart_write_info_root);
        topInfoBackground = sv.findViewById(ShoppingCartResources.IdRes2.top_info_bg);
        sv.addView(super.onCreateView(inflater, container, savedInstanceState));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity context = getActivity();
        // Only a host that implements the listener, such as PayReadyActivity, receives cart
        // callbacks.
        if(context instanceof OnCartChangeListener){
            activityListener = (OnCartChangeListener) context;
        }
        // Reloaded so step three is tracked with the latest cart; a null cart skips the event.
        cart = ShoppingCartJson.getInstance().toShoppingCart();
        if(cart!=null){
            AnalyticsTracker.trackCheckoutStepThree(cart);
        }
    }

    @Override
    public final MenuController createMenuController(Menu menu) {
        return new CartSearchMenuController(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    /**
     * Installed by createWebViewClient; it tracks checkout pages as they start and swaps matched
     * URLs for native handlers.
     */
    private final class PayReadyWebViewClient extends WebPageClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Matching ignores case, and the form page is tracked on every start, not once.
            if(UrlMatcher.containsIgnoreCase(url, "/Pay?k=")){
                AnalyticsTracker.trackScreenName(getString(AppResources.AppStringIds.ga_fillin_shoppingcart_data));
            }
            else if(UrlMatcher.containsIgnoreCase(url, "/Pay/Finish") && !payFinishHandled){

                payFinishHandled = true;

                FragmentActivity activity = PayReadyFragment.this.getActivity();
                // The flag is set before this check, so if the cart is null or the activity is
                // detached on the first finish page, that finish is never reported.
                if (PayReadyFragment.this.cart != null && activity!=null) {
                    AnalyticsTracker.trackScreenName(getString(AppResources.AppStringIds.ga_shoppingcart_pay_finish));
                    CartCountUpdater updater = new CartCountUpdater(activity);
                    updater.addCallback(null);
                    String cookies = CookieManager.getInstance().getCookie(url);
                    Map<String,String> cookiesDecodeMap = new HashMap<>();
                    if(cookies!=null&&!cookies.isEmpty()) {
                        // Cookies are expected as "a=1; b=2". A pair with no "=" is skipped.
                        // Values that contain "=" are kept whole after the first "=".
                        String[] cookiesSplit = cookies.split("; ");
                        for(String cookieSplit:cookiesSplit){
                            String[] valueSplit = cookieSplit.split("=", 2);
                            if (valueSplit.length == 2) {
                                // A repeated cookie name overwrites, so the last value wins; e.g.
                                // "TradesOrderCode=A1; k=x=y" gives A1 and x=y.
                                cookiesDecodeMap.put(valueSplit[0],valueSplit[1]);
                            }
                        }
                    }
                    // The purchase event is sent only when the order code cookie exists.
                    if(cookiesDecodeMap.containsKey("TradesOrderCode")){
                        AnalyticsTracker.trackPurchase(activity, PayReadyFragment.this.cart, cookiesDecodeMap.get("TradesOrderCode"));
                    }
                }
            }
            // Runs on every page start regardless of the branch above: the banner shows only on
            // the form page and is hidden on the finish page and all others.
            if(UrlMatcher.containsIgnoreCase(url, "/Pay?k=")){
                topInfoBackground.setVisibility(View.VISIBLE);
            }else {
                topInfoBackground.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            new PayReadyTracker();
            OnCartChangeListener listener = activityListener;
            // Matching uses the lowercased URL, but handlers receive the original url.
            String urlLower = url.toLowerCase();
            UrlInterceptor action;
            Uri uri = Uri.parse(urlLower);
            String uriQuery;
            // A URL with no query gets an empty string, so the indexOf below needs no null check.
            if (uri.getQuery() == null){
                uriQuery = "";
            }else{
                uriQuery = uri.getQuery();
            }
            if (UrlMatcher.isInternalUrl(urlLower)) {
                // indexOf finds "err" anywhere in the query; e.g. "?terror=1" matches, but
                // getQueryParameter returns null, so the path check or the error dialog decides.
                if (uriQuery.indexOf("err") >= 0) {
                    String error = uri.getQueryParameter("err");
                    if (error != null && UrlMatcher.containsIgnoreCase(error, "NoSpace")) {
                        action = new PayReadyNoSpaceHandler(listener);
                    } else if (error != null && UrlMatcher.containsIgnoreCase(error, "LinePaymentConfirmFailure")) {
                        action = new PayReadyCloseHandler();
                    }else if(uri.getPath() != null && UrlMatcher.containsIgnoreCase(uri.getPath(), "ShoppingCart/Index")){
                        action = new PayReadyCartHandler(listener);
                    }else {
                        action = new ErrorDialogAction();
                    }
                } else if (UrlMatcher.containsIgnoreCase(urlLower, "ref=home")) {
                    action = new HomeAction();
                }else {
                    action = null;
                }
            }else if(urlLower.startsWith("line://")){
                action = new LineInstallAction();
            }else {
                action = null;
            }

            if (action != null) {
                // A handler that throws is swallowed, and the URL falls back to the base client as
                // if no handler matched.
                try {
                    action.handleUrl(getActivity(),PayReadyFragment.this, view, url);
                    // Returning true stops the WebView from loading the URL itself.
                    return true;
                } catch (Exception e) {

                }
            }

            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    public final WebViewClient createWebViewClient() {
        return new PayReadyWebViewClient();
    }

    @Override
    public final boolean isEnabled() {
        // This check is case-sensitive on /Pay/Finish, while the /choose test below runs on the
        // lowercased URL.
        if(getWebView()!=null&&
                getWebView().getUrl()!=null&&
                getWebView().getUrl().contains("/Pay/Finish")){
            final String webUrlLowerCase = getWebView().getUrl().toLowerCase();
            // A finish URL that also contains /choose, in any case, skips the dialog and uses
            // WebView history instead.
            final boolean BackHomeFinishPage = webUrlLowerCase.contains("/choose") &&
                    webUrlLowerCase.contains("/pay/finish");
            if(!BackHomeFinishPage){
                AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder(getActivity());
                builder.setMessage(ShoppingCartResources.StringRes2.PayReady_msg);
                builder.setPositiveButton(ShoppingCartResources.StringRes2.PayReady_backToHome,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(),MainActivity.class);
                        // NEW_TASK with CLEAR_TOP brings the main screen forward and closes any
                        // activities above it in its task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                });
                builder.setNegativeButton(AppResources.AppStringIds.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
                // The back press is consumed while the dialog shows; cancel only dismisses it.
                return true;
            }
        }
        // Otherwise back steps through WebView history, and false is returned only when there is
        // none.
        if(canGoBack()){
            goBack();
            return true;
        }
        return false;
    }
}
