/*
 * Sends each app analytics event to several backends at once: the Google Analytics trackers held
 * in GoogleAnalyticsTracker.trackers, the AnalyticsManager service, FacebookEvents, AppsFlyer,
 * Firebase Analytics and the Crashlytics log. initAnalytics must run before any other method,
 * because it creates the static manager, rebuilds the tracker map, sets the user dimensions and
 * creates manager.service, and nearly every tracking method reads these. Cart-based methods
 * flatten the cart's group-then-sale-page nesting into several lists through private helpers that
 * all walk the cart in the same order, so index i in each list refers to the same sale page. The
 * screen title and screen name written to the trackers and the service stay in place for later
 * hits until they are overwritten or cleared.
 */
package com.torlanix.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AFLogger;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlanix.AppConstants;
import com.torlanix.AppSettings;
import com.torlanix.FeatureFlags;
import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.theme.ConditionType;
import com.torlanix.cms.CmsContext;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.appinfo.CrashlyticsLogger;
import com.torlanix.module.base.navigation.MemberAccessor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracker for Google Analytics.
 */
public final class AnalyticsTracker {

    /**
     * Assigned only by initAnalytics; its service field is created there too, and the tracking
     * methods that use manager or manager.service rely on that call having happened first.
     */
    private static AnalyticsManager manager;

    /**
     * String resource that getCurrencyCode reads on every call, so the same code is reported to
     * every backend in a single event.
     */
    private static int currencyRes = R.string.twd;

    /**
     * Track purchase by GoogleAnalytics.
     *
     * @param context context
     * @param shoppingCartV4 ShoppingCartV4
     */
    public static void trackPurchase(Context context, ShoppingCartV4 shoppingCartV4, String transactionID) {
        // Each helper walks the same cart groups in the same order, so the four lists have equal
        // length and index i describes one sale page; the AppsFlyer product loop below depends on
        // this alignment.
        List<Integer> categoryList = getCategoryIds(shoppingCartV4);
        List<Integer> salePageIdList = getSalePageIds(shoppingCartV4);
        List<String> salePageTitleList = getSalePageTitles(shoppingCartV4);
        List<Integer> salePageQuantity = getSalePageQuantities(shoppingCartV4);

        String currencycode = getCurrencyCode();

        toJsonArray(categoryList);
        // The ids go out as a quoted JSON-style array (for example ["12","34"]) and the titles as
        // one comma-joined description string built by buildProductDescriptions.
        FacebookEvents.logPurchase(
                context,
                toJsonArray(salePageIdList),
                buildProductDescriptions(salePageTitleList, salePageIdList),
                currencycode,
                shoppingCartV4.getShoppingCartData().getTotalQty(),
                shoppingCartV4,
                transactionID
        );

        // AppsFlyer 付款成功
        String price = String.valueOf(shoppingCartV4.getShoppingCartData().getTotalPayment());
        // AppsFlyer receives the purchase only when the feature flag is on; the revenue is the
        // cart total payment converted with String.valueOf, so 1234.0 becomes "1234.0".
        if (FeatureFlags.hasAppsFlyer()) {
            Map<String, Object> eventValue = new HashMap<>();
            // One map per sale page, indexed like categoryList; since all four lists share a
            // length, get(i) is valid for every i in this loop.
            Map[] products = new Map[categoryList.size()];
            for (int i = 0; i < categoryList.size(); i++) {
                Map<String, Object> product = new HashMap<>();
                product.put("af_content_type", categoryList.get(i));
                product.put("af_content_id", salePageIdList.get(i));
                product.put("af_description", salePageTitleList.get(i));
                product.put("af_quantity", salePageQuantity.get(i));

                products[i] = product;
            }

            // The nested product maps go under the "product" key, and the caller's transaction id
            // is attached so this event can be matched with the other backends.
            eventValue.put("af_currency", currencycode);
            eventValue.put("af_revenue", price);
            eventValue.put("product", products);
            eventValue.put("custom_transaction_id", transactionID);
            AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", eventValue);
        }

        // Send all paymentInfo Tracker
        String currencyCode = getCurrencyCode();
        // The Google Analytics trackers and the manager are each sent the same transaction id and
        // cart.
        GoogleAnalyticsTracker.sendPurchase(transactionID, shoppingCartV4);
        getCurrencyCode();
        manager.sendPurchase(transactionID, shoppingCartV4);
    }

    /**
     * Track update cart.
     *
     * @param context context
     * @param shoppingCartV4 shoppingCartV4
     */
    public static void trackCartUpdate(Context context, ShoppingCartV4 shoppingCartV4) {
        // Collects the category ids, sale page ids and titles in cart order; each of them feeds
        // FacebookEvents and AppsFlyerEvents below.
        List<Integer> categoryIdList = getCategoryIds(shoppingCartV4);
        List<Integer> salePageIdList = getSalePageIds(shoppingCartV4);
        List<String> salePageTitleList = getSalePageTitles(shoppingCartV4);

        // Build desription.
        String description;
        ArrayList<String> descriptionList = new ArrayList<>();
        // The title and id lists come from the same cart walk, so the two sizes match and each
        // index i pairs one title with one id, for example "Tea" and 12 giving "(12)Tea".
        final int maxIndex = Math.max(salePageTitleList.size(), salePageIdList.size());
        for (int i = 0; i < maxIndex; i++) {
            description = formatDescription(salePageTitleList.get(i),
                            salePageIdList.get(i));
            descriptionList.add(description);
        }

        // Prices are average payments per sale page and stay aligned with the id and quantity
        // lists for AppsFlyerEvents.
        List<Double> salePagePriceList = getSalePagePrices(shoppingCartV4);
        List<Integer> salePageQuantity = getSalePageQuantities(shoppingCartV4);

        int totalQty = shoppingCartV4.getShoppingCartData().getTotalQty();
        String salePageIds = toJsonArray(salePageIdList);
        String productDescriptions = buildProductDescriptions(salePageTitleList, salePageIdList);
        String currencyCode = getCurrencyCode();

        // FacebookEvents receives the cart's total quantity plus the joined ids and descriptions.
        FacebookEvents.logInitiatedCheckout(
                context,
                salePageIds,
                productDescriptions,
                currencyCode,
                totalQty,
                shoppingCartV4);

        // AppsFlyerEvents receives per-item lists rather than joined strings, all in the same
        // index order.
        AppsFlyerEvents.logInitiatedCheckout(context,
                                             categoryIdList,
                                             salePageIdList,
                                             descriptionList,
                                             salePageQuantity,
                                             currencyCode,
                                             salePagePriceList);
    }

    /**
     * Reports checkout step 1 twice: once as a Google Analytics ecommerce event to every tracker,
     * and once as an equivalent hit through the manager service. Each cart line becomes a product
     * named "(id)title", priced at its average payment and carrying its quantity.
     */
    public static void trackCheckoutStart(ShoppingCartV4 cart) {
        // Setting step 1 marks the start of the checkout funnel that trackCheckoutStepTwo and
        // trackCheckoutStepThree continue with steps 2 and 3.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
        productAction.setCheckoutStep(1);

        HitBuilders.EventBuilder checkoutBuilder = new HitBuilders.EventBuilder();
        checkoutBuilder.setProductAction(productAction);

        // Every sale page in every group is added to the single builder, so an empty cart sends a
        // checkout action with no products.
        for (SalePageGroupList salePageGroup : cart.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList s : salePageGroup.getSalePageList()) {
                String id = s.getSalePageId().toString();
                String name = String.format("(%s)%s", id, s.getTitle());
                double price = s.getAveragePayment();
                int qty = s.getQty();

                checkoutBuilder.addProduct(
                        new Product()
                                .setId(id)
                                .setName(name)
                                .setPrice(price)
                                .setQuantity(qty));
            }
        }

        // One builder is built once per tracker, so the app tracker and the global tracker both
        // receive the same hit.
        for (final GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type)
                    .send(checkoutBuilder.build());
        }

        // The manager path repeats the product list with its own builder types; EcommerceParams
        // "checkout" with step 1 matches the Google Analytics action above.
        EcommerceParams checkoutParams = new EcommerceParams("checkout");
        checkoutParams.setCheckoutStep(1);
        AnalyticsManager.HitBuilder checkoutHitBuilder = new AnalyticsManager.HitBuilder();
        checkoutHitBuilder.productAction = checkoutParams;
        for (SalePageGroupList salePageGroup : cart.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList s : salePageGroup.getSalePageList()) {
                String id = s.getSalePageId().toString();
                String name = String.format("(%s)%s", id, s.getTitle());
                double price = s.getAveragePayment();
                int qty = s.getQty();

                checkoutHitBuilder.addProduct(
                        new ProductParamsBuilder()
                                .setId(id)
                                .setName(name)
                                .setPrice(price)
                                .setQuantity(qty));
            }
        }
        // The built map is sent by the service, which adds whatever title and screen name are
        // stored on it at that moment.
        manager.service.send(checkoutHitBuilder.build());
    }

    /**
     * Track checkout step 2.
     *
     * @param cart Shopping cart data
     */
    public static void trackCheckoutStepTwo(ShoppingCartV4 cart) {
        // Step 2 of the same funnel that trackCheckoutStart opens with step 1.
        GoogleAnalyticsTracker.sendCheckout(cart, 2);
        manager.sendCheckout(cart, 2);
    }

    /**
     * Track checkout step 3.
     *
     * @param cart Shopping cart data
     */
    public static void trackCheckoutStepThree(ShoppingCartV4 cart) {
        GoogleAnalyticsTracker.sendCheckout(cart, 3);
        manager.sendCheckout(cart, 3);
    }

    /**
     * Facebook paymentInfo log display
     */
    public static void trackShare(Context context, String orderTransaction) {
        // Only FacebookEvents receives this; no other backend records the order transaction here.
        FacebookEvents.logPaymentInfo(context, orderTransaction);
    }

    /**
     * Track add to shopping cart button.
     *
     * @param context Context
     */
    public static void trackAddToCart(Context context,
                                      double totalPrice,
                                      int categoryId,
                                      int salePageId,
                                      String salePageTitle,
                                      int quantity) {

        String currencyCodeString = getCurrencyCode();
        // The content type is a localized resource string, so the value AppsFlyer receives follows
        // the device locale.
        String contentType = context.getResources().getString(R.string.ga_wording_add_to_shoppingcart);
        FacebookEvents.logAddToCart(context, totalPrice, salePageId, salePageTitle, currencyCodeString);

        AppsFlyerEvents.logAddToCart(context, totalPrice, categoryId, salePageId, salePageTitle,
                                     currencyCodeString, quantity, contentType);
        // Leaves a Crashlytics breadcrumb with the sale page id and title, so crash reports show
        // what was last added.
        CrashlyticsLogger.logAddToCart(salePageId, salePageTitle);
    }

    /**
     * Track go to shopping cart button.
     *
     * @param context Context
     */
    public static void trackGoToCart(Context context,
            double totalPrice,
            int categoryId,
            int salePageId,
            String salePageTitle,
            int quantity) {

        String currencyCodeString = getCurrencyCode();
        String contentType = context.getResources().getString(R.string.ga_wording_go_to_shoppingcart_now);
        // Differs from trackAddToCart in the FacebookEvents call and the content-type string;
        // AppsFlyerEvents.logAddToCart is shared by both, and no Crashlytics breadcrumb is written
        // here.
        FacebookEvents.logCheckoutAddToCart(context, totalPrice, salePageId, salePageTitle, currencyCodeString);

        AppsFlyerEvents.logAddToCart(context, totalPrice, categoryId, salePageId, salePageTitle,
                                     currencyCodeString, quantity, contentType);
    }

    /**
     * Track view of product detail page by GoogleAnalytics.
     *
     * @param context Context
     */
    public static void trackSalePageView(Context context,
                                         double totalPrice,
                                         int categoryId,
                                         int salePageId,
                                         String salePageTitle,
                                         @Nullable String trace) {
        // The optional trace value is handed only to FacebookEvents.
        FacebookEvents.logContentView(context,
                                      totalPrice,
                                      salePageId,
                                      salePageTitle,
                                      getCurrencyCode(),
                                      trace);

        // AppFlyer event content view
        String currencyCode = getCurrencyCode();
        // Unlike most AppsFlyer calls in this class, this content-view event is not guarded by
        // FeatureFlags.hasAppsFlyer, and its event name comes from a string resource.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_price", totalPrice);
        eventValue.put("af_content_type", categoryId);
        eventValue.put("af_content_id", salePageId);
        eventValue.put("af_description", salePageTitle);
        eventValue.put("af_currency", currencyCode);
        AppsFlyerLib.getInstance().trackEvent(context,
                context.getString(R.string.appflyer_event_name_af_content_view),
                eventValue);
        // Google Analytics gets a product-detail hit, and the manager then gets the matching
        // "detail" action built below.
        GoogleAnalyticsTracker.sendProductDetail(salePageId, salePageTitle, totalPrice);

        // The name follows the "(id)title" format used across this class, so id 12 with title
        // "Tea" becomes "(12)Tea".
        Double salePagePrice = totalPrice;
        String title = String.format("(%d)%s", salePageId, salePageTitle);
        ProductParamsBuilder detailBuilder = new ProductParamsBuilder()
                .setId(String.valueOf(salePageId))
                .setName(title)
                .setPrice(salePagePrice);

        EcommerceParams detailEvent = new EcommerceParams("detail");
        AnalyticsManager.HitBuilder productDetailHitBuilder = new AnalyticsManager.HitBuilder()
                .addProduct(detailBuilder);
        productDetailHitBuilder.productAction = detailEvent;
        // Sent through the service, so the current screen title and name stored there are
        // attached.
        manager.service.send(productDetailHitBuilder.build());

        // Crashlytics
        Crashlytics.log(
                Log.INFO, "salepage_id",
                salePageId + "_" + salePageTitle
        );
    }

    public static void trackRegisterManual(Context context) {
        // Phone or manual registration; AppsFlyer receives it as af_complete_registration, with
        // the method text taken from a resource so it can be told apart from
        // trackRegisterFacebook.
        FacebookEvents.logPhoneRegistration(context);

        // AppsFlyer 手機號碼註冊
        if (FeatureFlags.hasAppsFlyer()) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_registration_method",
                    context.getString(R.string.appflyer_use_91_register));
            AppsFlyerLib.getInstance().trackEvent(context, "af_complete_registration", eventValue);
        }
    }

    public static void trackRegisterFacebook(Context context) {
        FacebookEvents.logFacebookRegistration(context);

        // AppsFlyer Facebook 註冊
        if (FeatureFlags.hasAppsFlyer()) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_registration_method",
                    context.getString(R.string.appflyer_use_fb_register));
            AppsFlyerLib.getInstance().trackEvent(context, "af_complete_registration", eventValue);
        }
    }

    /**
     * The search text may be null; it is handed as-is to FacebookEvents and placed under
     * af_search_string.
     */
    public static void trackSearch(Context context, @Nullable String searchText) {
        FacebookEvents.logSearch(context, searchText);
        // AppsFlyer 搜尋關鍵字
        if (FeatureFlags.hasAppsFlyer()) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_search_string", searchText);
            AppsFlyerLib.getInstance().trackEvent(context, "af_search", eventValue);
        }
    }

    /**
     * Sends the wishlist add to FacebookEvents and, when enabled, to AppsFlyer, then records the
     * trace value as a category event whose action is a resource string.
     */
    public static void trackAddToWishlist(Context context,
                                          double totalPrice,
                                          int categoryId,
                                          int salePageId,
                                          String salePageTitle,
                                          String trace) {
        String currencyCode = getCurrencyCode();
        FacebookEvents.logAddToWishlist(context,
                                        totalPrice,
                                        salePageId,
                                        salePageTitle,
                                        currencyCode);

        if (FeatureFlags.hasAppsFlyer()) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_price", totalPrice);
            eventValue.put("af_content_type", categoryId);
            eventValue.put("af_content_id", salePageId);
            eventValue.put("af_description", salePageTitle);
            eventValue.put("af_currency", currencyCode);
            AppsFlyerLib.getInstance().trackEvent(context, "af_add_to_wishlist", eventValue);
        }

        // trace is used as the event category, so the wishlist add also passes through
        // trackCategoryEvent to Google Analytics, the manager, Firebase and Crashlytics.
        trackCategoryEvent(trace, TorlaNixApp.getAppResources().getString(R.string.ga_action_product_page_add_to_trace));
    }

    /**
     * Track screens by GoogleAnalytics.
     *
     * @param email Value reported as the screen name
     * @param pageTitle Title of the page view
     * @param screenName Suffix of the page title
     */
    public static void trackScreenView(String email, String pageTitle, String screenName) {
        // The screen title becomes pageTitle + "/" + screenName, for example "Home/Main", while
        // email is stored as the screen name on every tracker and on the service.
        FirebaseEvents.logScreenView(email, pageTitle, screenName);

        // Custom dimension 5 carries the page title: the manager gets it as key "5" in a plain
        // map, and Google Analytics through setCustomDimension(5, ...).
        final Map<String, String> customDimensionMap = new HashMap<>();
        customDimensionMap.put("5", pageTitle);

        final Map<String, String> screenViewMap =
                new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(5, pageTitle)
                        .build();

        // The title and screen name are set on each tracker before the send, so this hit and every
        // later hit from that tracker carry them until they are overwritten.
        for (final GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type)
                    .setTitle(pageTitle + "/" + screenName);
            GoogleAnalyticsTracker.trackers.get(type)
                    .setScreenName(email);
            GoogleAnalyticsTracker.trackers.get(type)
                    .send(
                            new HitBuilders.ScreenViewBuilder()
                                    .setAll(screenViewMap)
                                    .build());
        }

        // The service keeps the same title and screen name as the trackers, so both paths report
        // the same screen.
        manager.service.title = pageTitle + "/" + screenName;
        manager.service.screenName = email;
        manager.service.send(
                new AnalyticsManager.ScreenBuilder()
                        .setAll(customDimensionMap)
                        .params
        );
    }

    /**
     * Resets the screen name on every tracker and on the service to null, so later hits stop
     * carrying the previous email.
     */
    public static void clearScreenName() {
        for (final GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type)
                    .setScreenName(null);
        }
        manager.service.screenName = null;
    }

    /**
     * Sets the same title and screen name as trackScreenView but sends screen views with no custom
     * dimension, then logs the screen to Firebase last.
     */
    public static void trackScreenViewAndLog(String email, String pageTitle, String screenName) {
        for (final GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type)
                    .setTitle(pageTitle + "/" + screenName);
            GoogleAnalyticsTracker.trackers.get(type)
                    .setScreenName(email);
            GoogleAnalyticsTracker.trackers.get(type)
                    .send(new HitBuilders.ScreenViewBuilder()
                            .build()
                    );
        }

        manager.service.screenName = email;
        manager.service.title = pageTitle + "/" + screenName;
        manager.service.send(
                new AnalyticsManager.ScreenBuilder()
                        .params
        );
        FirebaseEvents.logScreenView(email, pageTitle, screenName);
    }

    /**
     * The screen name is placed directly into the hit under "&cd" rather than stored on the
     * trackers, whereas the service does store it and keeps it for its later hits.
     */
    public static void trackScreenName(String screenName) {
        for (final GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type)
                    .send(
                            new HitBuilders.ScreenViewBuilder()
                                    .set("&cd", screenName)
                                    .build()
                    );
        }
        manager.service.screenName = screenName;
        manager.service.send(
                new AnalyticsManager.ScreenBuilder()
                        .params
        );
        // Firebase receives a "screenView" event only for a non-null name; the Crashlytics line
        // below runs in either case.
        if (screenName != null) {
            Bundle bundle = new Bundle();
            bundle.putString("screenName", screenName);
            FirebaseAnalytics.getInstance(TorlaNixApp.getAppContext()).logEvent("screenView", bundle);
        }
        // Crashlytics
        Crashlytics.log(
                Log.INFO, "screen_name",
                screenName
        );

    }

    /**
     * Track event by GoogleAnalytics.
     *
     * @param category String: The event category
     * @param action String: The action name, like a button or link
     * @param label String, can be null to supress.
     */
    public static void trackEvent(String category, String action, String label) {
        // Fans one event out to the Google Analytics trackers, the manager service, Firebase and
        // Crashlytics; label may be null.
        GoogleAnalyticsTracker.sendEvent(category, action, label);

        Map<String, String> params = new AnalyticsManager.HitBuilder()
                .setAction(action)
                .setCategory(category)
                .setLabel(label)
                .build();
        manager.service.send(params);
        FirebaseEvents.logEvent(category, action, label);
        CrashlyticsLogger.logEvent(category, action, label);
    }

    /**
     * Only the manager receives this event with its extra map; the Google Analytics trackers,
     * Firebase and Crashlytics are not called.
     */
    public static void trackEventWithMap(
            String category,
            String action,
            String label,
            HashMap<String, String> map) {
        manager.sendEvent(category, action, label, map);
    }

    /**
     * Track event by GoogleAnalytics.
     *
     * @param category String: The event category
     * @param action String: The action name, like a button or link
     */
    public static void trackCategoryEvent(final String category, final String action) {
        // Category and action only, with no label; Firebase receives it as an "event" with those
        // two bundle entries.
        GoogleAnalyticsTracker.sendEvent(category, action);
        manager.sendEvent(category, action);
        // A fresh Bundle is built on every call, and Firebase is reached through the application
        // context so no Activity is needed.
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putString("action", action);
        FirebaseAnalytics.getInstance(TorlaNixApp.getAppContext()).logEvent("event", bundle);

        // Crashlytics
        Crashlytics.log(
                Log.INFO, "event",
                category + "_" + action
        );
    }

    /**
     * Track event by GoogleAnalytics.
     *
     * @param category String: The event category
     * @param action String: The action name, like a button or link
     * @param label String, can be null to supress.
     * @param params Map transform to Custom Param
     */
    public static void trackEventWithParams(String category, String action, String label, Map<String, String> params) {
        // The custom params are merged into the Google Analytics event with setAll after category,
        // action and label have been set.
        for (GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type)
                    .send(
                            new HitBuilders.EventBuilder()
                                    .setCategory(category)
                                    .setAction(action)
                                    .setLabel(label)
                                    .setAll(params)
                                    .build()
                    );
        }
        Map<String, String> map = new AnalyticsManager.HitBuilder()
                .setAction(action)
                .setCategory(category)
                .setLabel(label)
                .build();
        // putAll runs after the base map is built, so a params entry that uses the same key as
        // category, action or label replaces that value.
        map.putAll(params);
        manager.service.send(map);
        FirebaseEvents.logEvent(category, action, label);
        CrashlyticsLogger.logEvent(category, action, label);
    }

    public static void trackCampaignUri(Uri uri) {
        HitBuilders.EventBuilder build = new HitBuilders.EventBuilder();
        // Both parameters are added only when absent, so values already present in the link are
        // kept.
        if (uri.getQueryParameter("utm_source") == null) {
            uri = uri.buildUpon().appendQueryParameter("utm_source", uri.getHost()).build();
        }
        if (uri.getQueryParameter("utm_medium") == null) {
            uri = uri.buildUpon().appendQueryParameter("utm_medium", "referrer").build();
        }

        // Google Analytics parses the campaign fields from the completed URL; category, action and
        // label are set to empty strings.
        build.setCampaignParamsFromUrl(uri.toString()).setCategory("").setAction("").setLabel("");
        for (GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type).send(build.build());
        }

        AnalyticsManager.HitBuilder builder = new AnalyticsManager.HitBuilder();
        if (uri.getQueryParameter("utm_source") == null) {
            uri = uri.buildUpon().appendQueryParameter("utm_source", uri.getHost()).build();
        }
        if (uri.getQueryParameter("utm_medium") == null) {
            uri = uri.buildUpon().appendQueryParameter("utm_medium", "referrer").build();
        }
        // Campaign data is extracted from the URI string and parsed into a map; when nothing is
        // extracted, no campaign keys are added to the hit.
        String campaignData =  builder.extractCampaignData(uri.toString());
        if (!TextUtils.isEmpty(campaignData)) {
            Map<String, String> campaignParams = AnalyticsManager.HitBuilder.parseCampaignData(campaignData);
            Set<Map.Entry<String, String>> campaignSet = campaignParams.entrySet();
            for (Map.Entry<String, String> entry : campaignSet) {
                if (entry.getValue() != null) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Each known utm_ name is renamed to its short key (utm_source to "cs",
                    // utm_medium to "cm", utm_campaign to "cn", and so on); any other key is
                    // copied under its own name, and null values are skipped.
                    switch (key) {
                        case "utm_source":
                            builder.set("cs", value);
                            break;
                        case "utm_medium":
                            builder.set("cm", value);
                            break;
                        case "utm_campaign":
                            builder.set("cn", value);
                            break;
                        case "utm_content":
                            builder.set("cc", value);
                            break;
                        case "utm_term":
                            builder.set("ck", value);
                            break;
                        case "utm_id":
                            builder.set("ci", value);
                            break;
                        default:
                            builder.set(key, value);
                            break;
                    }
                }
            }
        }
        // The empty category, action and label mirror the Google Analytics hit above.
        builder.setCategory("").setAction("").setLabel("");
        manager.service.send(builder.build());

        Crashlytics.log(Log.INFO, "open_uri", uri.toString());
    }

    /**
     * Must run before any other tracking call. It builds the manager, recreates both Google
     * Analytics trackers with their settings and user dimensions, creates the manager service,
     * starts AppsFlyer when enabled, and sets Firebase user properties from the same member state.
     */
    public static void initAnalytics(Application app) {

        // Replacing manager on every call means a repeated initialisation drops the earlier
        // instance and its service.
        manager = new AnalyticsManager();
        /* Check ClearTrack */
        if (GoogleAnalyticsTracker.trackers != null) {
            GoogleAnalyticsTracker.trackers.clear();
        }
        GoogleAnalyticsTracker.trackers = new HashMap<>();
        List<GoogleAnalyticsTracker.TrackerType> p = new ArrayList<>();
        p.add(GoogleAnalyticsTracker.TrackerType.APP_TRACKER);
        p.add(GoogleAnalyticsTracker.TrackerType.GLOBAL_TRACKER);

        // The list holds exactly two entries, so the loop creates the app tracker and then the
        // global tracker, each under its own id resource.
        for (final GoogleAnalyticsTracker.TrackerType type : p) {

            GoogleAnalytics analytics = GoogleAnalytics.getInstance(app);
            Tracker tracker;

            // Double quotes are stripped so quoted resource text still parses, for example
            // "\"true\"" becoming "true"; Boolean.parseBoolean gives false for any other text.
            String strDryRun = app.getString(R.string.ga_global_dryRun).replaceAll("\"", "");
            String strExceptionHandle = app.getString(R.string.ga_global_reportUncaughtExceptions)
                    .replaceAll("\"", "");
            String strLogLevel = app.getString(R.string.ga_global_logLevel).replaceAll("\"", "");
            String strAppId = app.getString(R.string.ga_app_trackingId).replaceAll("\"", "");
            String strGlobalId = app.getString(R.string.ga_global_apptracker).replaceAll("\"", "");

            // The dry-run setting is applied to the shared GoogleAnalytics instance, and since
            // that instance is the same on both loop passes, both trackers share it.
            analytics.setDryRun(Boolean.parseBoolean(strDryRun));
            // Google Analytics reads the local dispatch period in seconds, so 1800 means queued
            // hits are dispatched every 30 minutes.
            analytics.setLocalDispatchPeriod(1800);
            new StringBuilder("---> dryRun:").append(strDryRun).append(",")
                    .append(Boolean.parseBoolean(strDryRun))
                    .append(", exceptionHandle:").append(strExceptionHandle).append(",")
                    .append(Boolean.parseBoolean(strExceptionHandle))
                    .append(",strLogLevel:").append(strLogLevel)
                    .append(",appId:").append(strAppId)
                    .append(",globalId:").append(strGlobalId);

            // The tracker type decides which id resource is used; the global tracker also gets an
            // app name prefixed with "All_".
            if (type == GoogleAnalyticsTracker.TrackerType.APP_TRACKER) {
                tracker = analytics.newTracker(strAppId);
            } else {
                tracker = analytics.newTracker(strGlobalId);
            }

            //Set enable advertising id collection
            tracker.enableAdvertisingIdCollection(!ApiUrls.getConfig().adTrackingDisabled);

            if (type == GoogleAnalyticsTracker.TrackerType.GLOBAL_TRACKER) {
                tracker.setAppName("All_" + app.getString(R.string.app_name));
            }

            // Set Exception handle ON/OFF
            if (Boolean.parseBoolean(strExceptionHandle)) {
                new StringBuilder("---> strExceptionHandle:").append(strExceptionHandle);
                // The reporter wraps whatever handler is currently installed, so an uncaught
                // exception is reported to this tracker and then passed on to the earlier handler;
                // when this runs on both passes, the second reporter wraps the first.
                Thread.setDefaultUncaughtExceptionHandler(
                        new ExceptionReporter(
                                tracker,
                                // Using default exception handler.
                                Thread.getDefaultUncaughtExceptionHandler(),
                                app)
                );
            }

            // Set ClientID
            if (tracker != null) {
                String mid;
                String uid;
                String loginStatus;
                AppSettings appSettings = new AppSettings();
                String cid = appSettings.getMemberCode();
                MemberAccessor member = TorlaNixApp.getAppComponent().getMemberAccessor();
                // Custom dimension 1 carries the member code for a logged-in member and the stored
                // name otherwise.
                if (member != null && member.isLoggedIn()) {
                    loginStatus = "1";
                    mid = cid;
                    tracker.set("&cd1", mid);
                } else {
                    uid = appSettings.getName();
                    tracker.set("&cd1", uid);
                    loginStatus = "0";
                }

                // Dimension ID
                if ("".equals(cid)) {
                    uid = "GUID";
                    mid = "//GUID//" + loginStatus;
                } else {
                    // A non-empty member code also sets the Google Analytics user id, so cid "A1"
                    // with a logged-in member gives "A1//MID//1" in dimension 4 and "MID" in
                    // dimension 2; an empty code gives "GUID" and "//GUID//0" or "//GUID//1".
                    mid = cid + "//MID//" + loginStatus;
                    tracker.set("&uid", cid);
                    uid = "MID";
                }

                // Dimensions 2 to 4 are stored on the tracker, so they are sent with every later
                // hit from it.
                tracker.set("&cd2", uid);
                tracker.set("&cd3", loginStatus);
                tracker.set("&cd4", mid);
            }

            // The map is keyed by type, so each type holds one tracker, and the loops elsewhere in
            // this class send every hit to both.
            GoogleAnalyticsTracker.trackers.put(type, tracker);
        }

        // The manager service is created only after the trackers, and it receives its settings,
        // session and advertising-id providers here.
        manager.service = new AnalyticsManager.AnalyticsService(app,
                new AppSettings(),
                new SessionProvider(),
                AdvertisingIdProvider.getInstance());

        // AppsFlyer Register
        if (FeatureFlags.hasAppsFlyer()) {
            // AppsFlyer starts only when the feature flag is on; the key comes from
            // AppConstants.announcementTypeNames, and a missing entry is replaced with an empty
            // string instead of null.
            AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
            Object appsFlyerKey = AppConstants.announcementTypeNames.get("AppsFlyer");
            appsFlyerLib.startTracking(app, appsFlyerKey == null ? "" : (String) appsFlyerKey);
            AppsFlyerLib.getInstance().setCurrencyCode(
                    app.getString(R.string.appflyer_currency_code));
            AppsFlyerLib.getInstance().setGCMProjectID("YOUR_GCM_PROJECT_NUMBER");
            AppsFlyerLib.getInstance().enableUninstallTracking("YOUR_GCM_PROJECT_NUMBER");
        }

        // Firebase user properties follow the same identity rules as the tracker dimensions above,
        // so both backends label a user the same way.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(TorlaNixApp.getAppContext());
        AppSettings appSetting = new AppSettings();
        MemberAccessor memberAccessor = TorlaNixApp.getAppComponent().getMemberAccessor();
        String uid, mid;
        String loginStatus = "0";
        // loginStatus stays "0" unless a member accessor exists and reports a login.
        if (memberAccessor != null && memberAccessor.isLoggedIn()) {
            loginStatus = "1";
        }

        String cid = appSetting.getMemberCode();
        // Firebase "uid" is set only when a member code exists; idType and mixCode are set in both
        // branches.
        if ("".equals(cid)) {
            uid = "GUID";
            mid = "//GUID//" + loginStatus;
        } else {
            mid = cid + "//MID//" + loginStatus;
            firebaseAnalytics.setUserProperty("uid", cid);
            uid = "MID";
        }

        firebaseAnalytics.setUserProperty("idType", uid);
        firebaseAnalytics.setUserProperty("loginType", String.valueOf(loginStatus));
        firebaseAnalytics.setUserProperty("mixCode", mid);
    }

    /**
     * Clear all tracker data.
     */
    public static void clearTrackerData() {
        // Clearing is done entirely by re-running FacebookEvents.init; the Google Analytics and
        // AppsFlyer state is not touched.
        FacebookEvents.init();
    }

    /**
     * Get actually the id of the shoooping list.
     */
    private static List<Integer> getSalePageIds (ShoppingCartV4 shoppingCartV4) {

        // Ids are collected group by group, in the same order as the other cart helpers, which
        // keeps the lists aligned by index.
        List<Integer> list = new ArrayList<>();
        for (SalePageGroupList shoppingCartSalePageGroup : shoppingCartV4.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList salePage : shoppingCartSalePageGroup.getSalePageList()) {
                list.add(salePage.getSalePageId());
            }
        }
        return list;
    }

    /**
     * Each entry is the sale page's source shop category id, taken in the same walk order as
     * getSalePageIds.
     */
    private static List<Integer> getCategoryIds(ShoppingCartV4 shoppingCartV4) {
        List<Integer> list = new ArrayList<>();
        for (SalePageGroupList shoppingCartSalePageGroup : shoppingCartV4.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList salePage : shoppingCartSalePageGroup.getSalePageList()) {
                list.add(salePage.getSourceShopCategoryId());
            }
        }
        return list;
    }

    /**
     * Get actually the title of the shopping list.
     */
    private static List<String> getSalePageTitles (ShoppingCartV4 shoppingCartV4) {
        // Titles are taken in the same order as the ids, which lets buildProductDescriptions and
        // trackCartUpdate pair them by index.
        List<String> list = new ArrayList<>();
        for (SalePageGroupList salePageGroup : shoppingCartV4.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList salePage : salePageGroup.getSalePageList()) {
                list.add(salePage.getTitle());
            }
        }
        return list;
    }

    /**
     * The price per sale page is its average payment, not a line total.
     */
    private static List<Double> getSalePagePrices(ShoppingCartV4 shoppingCartV4) {
        List<Double> list = new ArrayList<>();
        for (SalePageGroupList shoppingCartSalePageGroup : shoppingCartV4.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList shoppingCartSalePage : shoppingCartSalePageGroup.getSalePageList()) {
                list.add(shoppingCartSalePage.getAveragePayment());
            }
        }
        return list;
    }

    /**
     * Quantities are kept per sale page, aligned by index with the id list.
     */
    private static List<Integer> getSalePageQuantities(ShoppingCartV4 shoppingCartV4) {
        List<Integer> list = new ArrayList<>();
        for (SalePageGroupList shoppingCartSalePageGroup : shoppingCartV4.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList shoppingCartSalePage : shoppingCartSalePageGroup.getSalePageList()) {
                list.add(shoppingCartSalePage.getQty());
            }
        }
        return list;
    }

    /**
     * Joins "(id)title" entries with commas and no trailing comma, so ("Tea",12) and ("Cup",34)
     * give "(12)Tea,(34)Cup"; empty lists give "".
     */
    private static String buildProductDescriptions(List<String> titles, List<Integer> ids) {
        String description;
        // Callers pass a title list and an id list built from one cart, so the two sizes are equal
        // and every get(i) is in range.
        final int maxIndex = Math.max(titles.size(), ids.size());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < maxIndex; i++) {
            description = formatDescription(titles.get(i), ids.get(i));
            builder.append(description);
            if (i < maxIndex - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Package-visible helper that formats a sale page as "(id)title", the format every product
     * name in this class uses.
     */
    static String formatDescription(String salePageTitle, int salePageId) {
        return String.format("(%d)%s", salePageId, salePageTitle);
    }

    /**
     * Every element is written with toString and wrapped in double quotes with no escaping, so
     * [12, 34] becomes ["12","34"] and an empty list becomes [].
     */
    private static String toJsonArray(List<?> list) {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int i = 0; i < list.size(); i++) {
            // Quoting numbers as strings sends ids as JSON strings rather than JSON numbers.
            builder.append("\"");
            builder.append(list.get(i).toString());
            builder.append("\"");

            if (i < (list.size() - 1)) {
                builder.append(",");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Google Analytics receives category, action and label without the map, while the manager also
     * receives paramsMap.
     */
    public static void trackEventWithMapLogged(
            String category,
            String action,
            String label,
            HashMap<String, String> paramsMap) {
        GoogleAnalyticsTracker.sendEvent(category, action, label);
        manager.sendEvent(category, action, label, paramsMap);
    }

    /**
     * Sends an "add" product action to every Google Analytics tracker and the manager, then writes
     * the same Crashlytics breadcrumb as trackAddToCart.
     */
    public static void trackAddProduct(double price,
                                       int id,
                                       String name,
                                       int quantity) {

        String title = String.format("(%d)%s", id, name);
        Product product = new Product()
                .setId(String.valueOf(id))
                .setName(title)
                .setPrice(price)
                .setQuantity(quantity);
        ProductAction productAction = new ProductAction(ProductAction.ACTION_ADD);

        // One builder holds the product and the add action; build() is called once per tracker.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction);
        for (GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type).send(builder.build());
        }

        // The manager copy uses the same "(id)name" title, price and quantity as the Google
        // Analytics product.
        String cTitle = String.format("(%d)%s", id, name);
        ProductParamsBuilder cBuilder = new ProductParamsBuilder()
                .setId(String.valueOf(id))
                .setName(cTitle)
                .setPrice(price)
                .setQuantity(quantity);
        // The "add" action matches ProductAction.ACTION_ADD on the Google Analytics path.
        EcommerceParams cProductAction = new EcommerceParams("add");
        AnalyticsManager.HitBuilder cAddProductHitBuilder = new AnalyticsManager.HitBuilder()
                .addProduct(cBuilder);
        cAddProductHitBuilder.productAction = cProductAction;
        manager.service.send(cAddProductHitBuilder.build());

        CrashlyticsLogger.logAddToCart(id, name);
    }

    /**
     * Sends a layout-template event whose action depends on the parsed ConditionType: the theme A
     * action when it equals A, the default theme action otherwise.
     */
    public static void trackLayoutTemplate(String labelString) {
        ConditionType designType = ConditionType.parse("old");
        if (designType.equals(ConditionType.A)) {
            trackEvent(
                TorlaNixApp.getAppResources().getString(R.string.ga_category_layout_template),
                TorlaNixApp.getAppResources().getString(R.string.ga_action_theme_a),
                labelString
            );
        } else {
            trackEvent(
                TorlaNixApp.getAppResources().getString(R.string.ga_category_layout_template),
                TorlaNixApp.getAppResources().getString(R.string.ga_action_theme_default),
                labelString
            );
        }
    }

    /**
     * Builds the home screen name: the CMS category string when CMS is enabled, otherwise a theme
     * prefix followed by the home tab name, for example the theme A action text joined directly to
     * the home tab text with no separator.
     */
    public static String getHomepageScreenName() {
        StringBuilder builder = new StringBuilder();
        CmsContext.getInstance(TorlaNixApp.getAppContext());
        if (CmsContext.isCmsEnabled()) {
            builder.append(TorlaNixApp.getAppResources().getString(R.string.ga_category_homepage_cms));
        } else {
            ConditionType designType = ConditionType.parse("old");
            if (designType.equals(ConditionType.A)) {
                builder
                    .append(TorlaNixApp.getAppResources().getString(R.string.ga_action_theme_a))
                    .append(TorlaNixApp.getAppResources().getString(R.string.ga_screen_name_shop_main_tab_home));
            } else {
                builder
                    .append(TorlaNixApp.getAppResources().getString(R.string.ga_action_theme_default))
                    .append(TorlaNixApp.getAppResources().getString(R.string.ga_screen_name_shop_main_tab_home));
            }
        }
        return builder.toString();
    }

    /**
     * Resolved through the application resources, so the result follows the resource for
     * currencyRes and the current configuration.
     */
    private static String getCurrencyCode() {
        return TorlaNixApp.getAppResources().getString(currencyRes);
    }

    /**
     * Price, position and category are optional and each is set only when non-null; the same
     * product is then sent as a "click" action to Google Analytics and to the manager.
     */
    public static void trackProductClick(String productId,
                                         String productName,
                                         BigDecimal price,
                                         Integer location,
                                         String actionList,
                                         Integer categoryId) {

        String title = String.format("(%s)%s", productId, productName);
        Product product = new Product()
                .setId(productId)
                .setName(title);

        if (price != null) {
            product.setPrice(price.doubleValue());
        }

        // The incoming location is zero-based and positions are one-based, so location 0 is
        // reported as position 1.
        if (location != null) {
            product.setPosition(location + 1);
        }

        if (categoryId != null) {
            product.setCategory(String.valueOf(categoryId));
        }

        // actionList names the list the product was clicked in; the manager receives the same
        // value under "pal".
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CLICK).setProductActionList(actionList);

        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(productAction);
        for (final GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type).send(builder.build());
        }

        String productTile = String.format("(%s)%s", productId, productName);
        ProductParamsBuilder pBuilder  = new ProductParamsBuilder()
                .setId(productId)
                .setName(productTile);
        if (price != null) {
            pBuilder.setPrice(price.doubleValue());
        }
        if (location != null) {
            // The manager path stores the one-based position as a string under "ps" rather than
            // through a setter.
            pBuilder.put("ps", Integer.toString(location + 1));
        }
        if (categoryId != null) {
            pBuilder.setCategory(String.valueOf(categoryId));
        }
        EcommerceParams eClickEvent = new EcommerceParams("click");
        // The list name goes onto the action parameters, matching setProductActionList on the
        // Google Analytics path.
        eClickEvent.params.put("pal", actionList);

        AnalyticsManager.HitBuilder productClickHitBuilder = new AnalyticsManager.HitBuilder()
                .addProduct(pBuilder);
        productClickHitBuilder.productAction = eClickEvent;
        manager.service.send(productClickHitBuilder.build());
    }


    /**
     * Changes only the stored title on the trackers and the service; nothing is sent until the
     * next hit.
     */
    public static void setScreenTitle(String pageTitle) {
        for (final GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type)
                    .setTitle(pageTitle);
        }
        manager.service.title = pageTitle;
    }

    /**
     * Goes only to the Google Analytics trackers and the manager, with no Firebase or Crashlytics
     * record, unlike trackCategoryEvent.
     */
    public static void trackEventBasic(String category, String action) {
        GoogleAnalyticsTracker.sendEvent(category, action);
        manager.sendEvent(category, action);
    }

    /**
     * Makes the same two calls as trackEventBasic: Google Analytics and the manager, nothing else.
     */
    public static void trackEventSimple(String category, String action) {
        GoogleAnalyticsTracker.sendEvent(category, action);
        manager.sendEvent(category, action);
    }

    /**
     * Reports a list view to AppsFlyer with at most the first three sale page ids, so a list of
     * five yields its first three ids and a list of two yields both.
     */
    public static void trackListView(Context context, ArrayList<SalePageShort> shortList) {
        if (FeatureFlags.hasAppsFlyer()) {
            ArrayList<Integer> salePageIdList = new ArrayList<>();
            for (SalePageShort salePageShort : shortList) {
                salePageIdList.add(salePageShort.SalePageId);
                // The size check runs after each add, so the loop stops as soon as the third id is
                // in the list.
                if (salePageIdList.size() == 3) {
                    break;
                }
            }
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("af_content_list", salePageIdList);
            AppsFlyerLib.getInstance().trackEvent(context,
                    context.getString(R.string.appflyer_event_name_af_list_view), eventValue);
        }
    }

    /**
     * Timing hits go only to the Google Analytics trackers; the manager and the other backends are
     * not called.
     */
    public static void trackTiming(
            String category,
            String variable,
            String label,
            Long value) {

        for (GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type)
                    .send(new HitBuilders.TimingBuilder()
                            .setCategory(category)
                            .setValue(value)
                            .setVariable(variable)
                            .setLabel(label)
                            .build());
        }
    }

    /**
     * Hands the Activity to AppsFlyer for deep-link data only when the AppsFlyer feature flag is
     * on.
     */
    public static void trackDeepLink(Activity activity) {
        if (FeatureFlags.hasAppsFlyer()) {
            AppsFlyerLib.getInstance().sendDeepLinkData(activity);
        }
    }

    /**
     * Impressions go only to the Google Analytics trackers; index is zero-based and is sent as
     * position index + 1.
     */
    public static void trackImpression(String productId, String productName,
                                       int index, String list) {
        String title = String.format("(%s)%s", productId, productName);
        Product product = new Product()
                .setId(productId)
                .setName(title)
                .setPosition(index + 1);
        // The impression is tied to the named list, so the same product can be counted separately
        // in different lists.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
                .addImpression(product, list);

        for (final GoogleAnalyticsTracker.TrackerType type : GoogleAnalyticsTracker.trackers.keySet()) {
            GoogleAnalyticsTracker.trackers.get(type).send(builder.build());
        }
    }

    /**
     * Promotions are recorded only as a Crashlytics log line with the id as text.
     */
    public static void trackPromotion(int promotionId) {
        Crashlytics.log(Log.INFO, "promotion_id", promotionId + "");
    }
}
