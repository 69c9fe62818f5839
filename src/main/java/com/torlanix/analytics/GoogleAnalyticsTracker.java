/*
 * Sends Google Analytics hits to every tracker in the shared static map: checkout and purchase
 * ecommerce events, plain category/action events and product-detail views. Each method builds one
 * HitBuilders.EventBuilder and then loops over the map's keys, calling build() and send() once per
 * tracker, so one call produces one identical hit per tracker. The map is not filled here and must
 * be assigned before any method is called. The cart-based methods walk every sale page of every
 * group and add one Product for each, named "(skuId)title".
 */
package com.torlanix.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.webutil.CaseInsensitiveFinder;

import java.util.HashMap;

final class GoogleAnalyticsTracker {
    /**
     * Every send method shares this map. A null map makes each of them throw NullPointerException
     * at keySet(), and an empty map sends nothing.
     */
    static HashMap<TrackerType, Tracker> trackers;

    /**
     * These are the keys of the tracker map; the send code treats both types alike.
     */
    public enum TrackerType {
        APP_TRACKER,

        GLOBAL_TRACKER
    }

    // TODO duplicated code
    static void sendCheckout(ShoppingCartV4 cartBody, int step) {
        // Build and send checkout event.
        ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
        // The cart must have a selected pay type group and a selected shipping type group, because
        // both are dereferenced without checks.
        String payTypeName = cartBody.getShoppingCartData().getSelectedCheckoutPayTypeGroup().getDisplayName();

        String shippingTypeName = "";
        // A shipping profile type that finds no ShippingType leaves the shipping name empty, so
        // the options end in a bare slash instead of failing.
        ShippingType shippingTypeEnum = CaseInsensitiveFinder.findIgnoreCase(
                cartBody.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef(), ShippingType.values());
        if (shippingTypeEnum != null) {
            shippingTypeName = shippingTypeEnum.name;
        }

        // Checkout options join the two names with a slash: pay type "ATM" and shipping "Home"
        // give "ATM/Home".
        productAction.setCheckoutStep(step)
                .setCheckoutOptions(String.format("%s/%s", payTypeName, shippingTypeName));

        HitBuilders.EventBuilder checkoutBuilder = new HitBuilders.EventBuilder()
                .setProductAction(productAction);

        for (SalePageGroupList salePageGroup : cartBody.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList salePageList : salePageGroup.getSalePageList()) {
                String skuId = salePageList.getSalePageId().toString();
                // With sale page id 42 and title "Mug", the product name is "(42)Mug" and its id
                // is "42".
                String productName = String.format("(%s)%s", skuId, salePageList.getTitle());
                // The price is the line's average payment, and the quantity is the line's qty.
                double cost = salePageList.getAveragePayment();
                int quantity = salePageList.getQty();

                checkoutBuilder.addProduct(new Product()
                        .setId(skuId).setName(productName).setPrice(cost).setQuantity(quantity));
            }
        }

        // build() runs again for each tracker, so each tracker receives its own hit map from the
        // same builder.
        for (TrackerType trackerName : trackers.keySet()) {
            trackers.get(trackerName).send(checkoutBuilder.build());
        }
    }

    // TODO duplicated code
    public static void sendPurchase(String orderNo, ShoppingCartV4 cartBody) {
        // Affiliation is the shop name, revenue is the total payment and shipping is the total
        // fee, the same totals the Facebook purchase event reads.
        String storeName = cartBody.getShoppingCartData().getShopName();
        double revenue = cartBody.getShoppingCartData().getTotalPayment();
        double shippingCost = cartBody.getShoppingCartData().getTotalFee();
        ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
        productAction.setTransactionId(orderNo)
                .setTransactionAffiliation(storeName)
                .setTransactionRevenue(revenue)
                .setTransactionShipping(shippingCost);

        HitBuilders.EventBuilder checkoutBuilder = new HitBuilders.EventBuilder()
                .setProductAction(productAction);

        for (SalePageGroupList salePageGroup : cartBody.getShoppingCartData().getSalePageGroupList()) {
            for (SalePageList salePageList : salePageGroup.getSalePageList()) {
                String skuId = salePageList.getSalePageId().toString();
                String productName = String.format("(%s)%s", skuId, salePageList.getTitle());
                double cost = salePageList.getAveragePayment();
                int quantity = salePageList.getQty();
                // Unlike checkout products, purchase products also carry a category: the source
                // shop category id as a string.
                String category = salePageList.getSourceShopCategoryId().toString();

                checkoutBuilder.addProduct(new Product()
                        .setId(skuId).setName(productName).setPrice(cost).setQuantity(quantity).setCategory(category));
            }
        }

        for (TrackerType trackerName : trackers.keySet()) {
            trackers.get(trackerName).send(checkoutBuilder.build());
        }
    }

    // TODO duplicated code
    public static void sendEvent(String category, String action, String label) {
        // The three-argument form sets a label; the two-argument overload below omits it.
        for (TrackerType trackerName : trackers.keySet()) {
            Tracker t = trackers.get(trackerName);
            t.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    // TODO duplicated code
    public static void sendEvent(String category, String action) {
        for (TrackerType trackerName : trackers.keySet()) {
            Tracker t = trackers.get(trackerName);
            t.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .build());
        }
    }

    // TODO duplicated code
    public static void sendProductDetail(int salePageId, String title, Double value) {
        // %d formats the int id, so id 7 and title "Cap" give "(7)Cap", and the product id is "7".
        String productName = String.format("(%d)%s", salePageId, title);
        Product product = new Product()
                .setId(String.valueOf(salePageId))
                .setName(productName)
                .setPrice(value);

        // A detail action with a single product; no checkout step or transaction fields are set.
        ProductAction action = new ProductAction(ProductAction.ACTION_DETAIL);

        HitBuilders.EventBuilder detailBuilder = new HitBuilders.EventBuilder()
                .addProduct(product)
                .setProductAction(action);

        for (TrackerType trackerName : trackers.keySet()) {
            Tracker t = trackers.get(trackerName);
            t.send(detailBuilder.build());
        }

    }
}
