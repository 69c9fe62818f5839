// Stand-in for Google Analytics' ecommerce ProductAction (see com.google.android.gms.analytics
// .GoogleAnalytics): the action a hit's products take part in, with its checkout and transaction
// fields.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Only detail, click, add, checkout and purchase, with no tax, coupon or list source setters;
 * Google Analytics also has refund and remove actions and those setters.
 */
public class ProductAction {
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        fields.put("&ti", transactionId);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        fields.put("&ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        fields.put("&tr", String.valueOf(revenue));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        fields.put("&ts", String.valueOf(shipping));
        return this;
    }

    public ProductAction setCheckoutStep(int step) {
        fields.put("&cos", String.valueOf(step));
        return this;
    }

    public ProductAction setCheckoutOptions(String options) {
        fields.put("&col", options);
        return this;
    }

    public ProductAction setProductActionList(String list) {
        fields.put("&pal", list);
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(fields);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
