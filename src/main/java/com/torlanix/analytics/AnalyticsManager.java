/*
 * Builds analytics hits as flat string maps and sends them to the tracking service. sendEvent,
 * sendCheckout and sendPurchase fill a HitBuilder and call build to flatten it. Checkout and
 * purchase hits first list the cart's products through cartHit. The flat map goes to the shared
 * AnalyticsService, which adds identity and screen values, subscribes to
 * TorlaNixApiClient.collectTrace, and drops both the response and any error. service must be
 * assigned before any send method is called, since nothing here creates it.
 */
package com.torlanix.analytics;

import android.content.Context;
import android.net.Uri;

import com.torlanix.AppSettings;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * The shop's own analytics: hits (events, screen views, e-commerce steps) sent as key/value pairs
 * to the tracking service, in the same shape as the Google Analytics hits.
 */
public final class AnalyticsManager {

    /**
     * Shared by every hit this manager sends, so the title and screenName set on it go with all
     * later hits.
     */
    public AnalyticsService service;

    public void sendEvent(String category, String action) {
        service.send(new HitBuilder().setCategory(category).setAction(action).build());
    }

    /**
     * The extra map is added after build, so its keys override t, ec, ea and el; for example, a
     * map holding t=screenview turns the event into a screen hit.
     */
    public void sendEvent(String category, String action, String label, Map<String, String> map) {
        Map<String, String> params = new HitBuilder().setCategory(category).setAction(action).setLabel(label).build();
        if (map != null) {
            params.putAll(map);
        }
        service.send(params);
    }

    /**
     * The step goes into the e-commerce action's params, while the hit keeps ec=Ecommerce and
     * ea=checkout from cartHit.
     */
    public void sendCheckout(ShoppingCartV4 cart, int step) {
        HitBuilder builder = cartHit(cart);
        builder.productAction = new EcommerceParams("checkout").setCheckoutStep(step);
        service.send(builder.build());
    }

    /**
     * The transaction id goes under ti. The total goes under tr only when the cart data and its
     * total payment both exist; otherwise the purchase hit is sent without a revenue value.
     */
    public void sendPurchase(String transactionId, ShoppingCartV4 cart) {
        HitBuilder builder = cartHit(cart);
        EcommerceParams purchase = new EcommerceParams("purchase");
        purchase.params.put("ti", transactionId);
        if (cart.getShoppingCartData() != null && cart.getShoppingCartData().getTotalPayment() != null) {
            purchase.params.put("tr", cart.getShoppingCartData().getTotalPayment().toString());
        }
        builder.productAction = purchase;
        service.send(builder.build());
    }

    /**
     * Lists every sale page of every group as a numbered product. Example: sale page 123 titled
     * Mug, with a null average payment and qty 2, gives id 123, name (123)Mug, price 0 and
     * quantity 2. A null cart data or group list yields a hit with no products.
     */
    private static HitBuilder cartHit(ShoppingCartV4 cart) {
        HitBuilder builder = new HitBuilder().setCategory("Ecommerce").setAction("checkout");
        if (cart.getShoppingCartData() != null && cart.getShoppingCartData().getSalePageGroupList() != null) {
            for (SalePageGroupList group : cart.getShoppingCartData().getSalePageGroupList()) {
                for (SalePageList s : group.getSalePageList()) {
                    String id = String.valueOf(s.getSalePageId());
                    builder.addProduct(new ProductParamsBuilder()
                            .setId(id)
                            .setName(String.format("(%s)%s", id, s.getTitle()))
                            .setPrice(s.getAveragePayment() == null ? 0 : s.getAveragePayment())
                            .setQuantity(s.getQty() == null ? 0 : s.getQty()));
                }
            }
        }
        return builder;
    }

    /**
     * An event hit: category, action, label, extra values, the products it is about and their
     * e-commerce action.
     */
    public static class HitBuilder {
        /**
         * Keeps insertion order, but build copies it into a HashMap, so the map that is sent has
         * no order.
         */
        final Map<String, String> params = new LinkedHashMap<>();
        final List<ProductParamsBuilder> products = new ArrayList<>();
        /**
         * Set directly by callers. Its params are merged last in build, so they override any same
         * key from params or products.
         */
        public EcommerceParams productAction;

        /**
         * Every hit starts as an event; t changes only when the key is written directly through
         * set or setAll.
         */
        public HitBuilder() {
            params.put("t", "event");
        }

        public HitBuilder setCategory(String category) {
            return set("ec", category);
        }

        public HitBuilder setAction(String action) {
            return set("ea", action);
        }

        public HitBuilder setLabel(String label) {
            return set("el", label);
        }

        /**
         * A null value leaves any earlier value for the key in place rather than removing it, so
         * setLabel(null) sends no el.
         */
        public HitBuilder set(String key, String value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public HitBuilder setAll(Map<String, String> values) {
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }

        public HitBuilder addProduct(ProductParamsBuilder product) {
            products.add(product);
            return this;
        }

        /** The hit's pairs; products are numbered pr1, pr2, ... */
        public Map<String, String> build() {
            // Each call makes a new map, so build can run again and the caller may change the
            // result without touching the builder. Product keys are put after params and may
            // replace them. Example: two products get the prefixes pr1 and pr2, in the order
            // addProduct was called.
            Map<String, String> result = new HashMap<>(params);
            for (int i = 0; i < products.size(); i++) {
                result.putAll(products.get(i).withPrefix("pr" + (i + 1)));
            }
            if (productAction != null) {
                result.putAll(productAction.params);
            }
            return result;
        }

        /** The utm_ part of a link's query, or "" when it has none. */
        public String extractCampaignData(String url) {
            // Works on the still-encoded query, so the kept pairs stay percent-encoded, and the
            // prefix match is case-sensitive. Example: the query utm_source=a&id=5&utm_medium=b
            // gives utm_source=a&utm_medium=b.
            String query = Uri.parse(url).getEncodedQuery();
            if (query == null) {
                return "";
            }
            StringBuilder campaign = new StringBuilder();
            for (String pair : query.split("&")) {
                if (pair.startsWith("utm_")) {
                    if (campaign.length() > 0) {
                        campaign.append('&');
                    }
                    campaign.append(pair);
                }
            }
            return campaign.toString();
        }

        public static Map<String, String> parseCampaignData(String campaignData) {
            Map<String, String> result = new LinkedHashMap<>();
            // The leading ? makes Uri read the whole string as a query. getQueryParameter decodes
            // each value and returns the first one, so a repeated name keeps its first value.
            Uri uri = Uri.parse("?" + campaignData);
            for (String name : uri.getQueryParameterNames()) {
                result.put(name, uri.getQueryParameter(name));
            }
            return result;
        }
    }

    /** A screen view hit. */
    public static class ScreenBuilder {
        /**
         * Public and unordered; setAll can replace t, which otherwise marks the hit as a screen
         * view.
         */
        public final Map<String, String> params = new HashMap<>();

        public ScreenBuilder() {
            params.put("t", "screenview");
        }

        public ScreenBuilder setAll(Map<String, String> values) {
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }
    }

    /**
     * Sends hits with the app's identity (device guid, member code, session, advertising id) and
     * the current screen.
     */
    public static class AnalyticsService {
        final Context context;
        final AppSettings settings;
        final SessionProvider session;
        final AdvertisingIdProvider advertisingIdProvider;
        public String title;
        public String screenName;

        public AnalyticsService(Context context, AppSettings settings, SessionProvider session,
                                AdvertisingIdProvider advertisingIdProvider) {
            this.context = context;
            this.settings = settings;
            this.session = session;
            this.advertisingIdProvider = advertisingIdProvider;
        }

        public void send(Map<String, String> hit) {
            // Copies the hit so the caller's map is left unchanged, then writes the identity keys
            // over the copy, so a hit can never supply its own cid, uid, sid or aid.
            Map<String, String> params = new HashMap<>(hit);
            params.put("cid", settings.getName());
            params.put("uid", settings.getMemberCode());
            // Each send counts as session activity, so sends less than 30 minutes apart share one
            // sid.
            params.put("sid", session.getSessionId());
            params.put("aid", advertisingIdProvider.getAdvertisingId());
            // title and screenName are shared mutable state: whatever was set last goes with every
            // later hit until it is set back to null.
            if (title != null) {
                params.put("dt", title);
            }
            if (screenName != null) {
                params.put("cd", screenName);
            }
            // Fire and forget: the subscriber is not kept, so a send cannot be cancelled and its
            // result is never read.
            TorlaNixApiClient.collectTrace(params).subscribe(new DisposableSubscriber<String>() {
                @Override
                public void onNext(String s) {
                }

                @Override
                public void onError(Throwable t) {
                    // a lost hit is not shown to the member
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }
}
