/*
 * Builds AppsFlyer in-app event payloads for add-to-cart and checkout and sends them through the
 * AppsFlyerLib singleton. Each method first checks FeatureFlags.hasAppsFlyer(), so with the flag
 * off nothing is built or sent. Add-to-cart sends one flat map of product fields. Checkout sends
 * the currency plus an array holding one map per cart line.
 */
package com.torlanix.analytics;

import android.content.Context;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.torlanix.FeatureFlags;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AppsFlyerEvents {

    /**
     * Log AF_ADD_TO_CART In-App-Event
     */
    public static void logAddToCart(Context context, double price, int contentType, int productId, String description, String currency, int quantity, String addtocartMethod) {
        if (FeatureFlags.hasAppsFlyer()) {
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put(AFInAppEventParameterName.PRICE, price);
            eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, contentType);
            eventValue.put(AFInAppEventParameterName.CONTENT_ID, productId);
            eventValue.put(AFInAppEventParameterName.DESCRIPTION, description);
            eventValue.put(AFInAppEventParameterName.CURRENCY, currency);
            eventValue.put(AFInAppEventParameterName.QUANTITY, quantity);
            // A custom key sits alongside the standard AppsFlyer parameters and carries the
            // caller's add-to-cart method as given.
            eventValue.put("custom_addtocart_method", addtocartMethod);
            AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.ADD_TO_CART, eventValue);
        }
    }

    /**
     * Log AF_INITIATED_CHECKOUT In-App-Event
     */
    public static void logInitiatedCheckout(Context context,
                                             List<Integer> contentType,
                                             List<Integer> contentId,
                                             List<String> description,
                                             List<Integer> qtyList,
                                             String currency,
                                             List<Double> priceList) {
        if (FeatureFlags.hasAppsFlyer()) {
            // Array of maps, one per product in the cart
            Map<String, Object> eventValue = new HashMap<>();
            // The array length comes from contentType alone, so contentId, description, qtyList
            // and priceList must each hold at least as many entries, or get(i) throws
            // IndexOutOfBoundsException. An empty contentType sends an empty product array with
            // the currency.
            Map<String, Object>[] products = new Map[contentType.size()];
            for (int i = 0; i < contentType.size(); i++) {
                Map<String, Object> cartItem = new HashMap<>();
                cartItem.put(AFInAppEventParameterName.CONTENT_TYPE, contentType.get(i));
                cartItem.put(AFInAppEventParameterName.CONTENT_ID, contentId.get(i));
                cartItem.put(AFInAppEventParameterName.DESCRIPTION, description.get(i));
                cartItem.put(AFInAppEventParameterName.PRICE, priceList.get(i));
                cartItem.put(AFInAppEventParameterName.QUANTITY, qtyList.get(i));
                // Entry i of every list describes the same cart line: with two lines, products
                // holds two maps, and the second is built from index 1 of each list.
                products[i] = cartItem;
            }
            eventValue.put(AFInAppEventParameterName.CURRENCY, currency);
            // Per-line data goes under the custom key "product", while the currency is set once at
            // the top level rather than in each item.
            eventValue.put("product", products);
            AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.INITIATED_CHECKOUT, eventValue);
        }
    }
}
