/*
 * Reports shopping, registration, search, wishlist and payment events to Facebook App Events. Each
 * method packs its fields into a Bundle and hands it to a new AppEventsLogger for the given
 * context. Labels such as the content type and the add-to-cart method come from app string
 * resources, which are read once into static fields when the class is initialized. Product
 * descriptions come from AnalyticsTracker.formatDescription applied to the title and SKU id. The
 * methods do not depend on each other; the only ordering need is that the app context exists
 * before the class is initialized.
 */
package com.torlanix.analytics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef;
import com.torlanix.webutil.CaseInsensitiveFinder;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

final class FacebookEvents {

    /**
     * These initializers run at class initialization and call TorlaNixApp.getAppContext(), so the
     * class must not be used for the first time before that context is available.
     */
    private static final String addToCartEvent = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.fb_event_add_shopping_cart);
    private static final String checkoutEvent = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.fb_event_shopping_cart_checkout);
    private static final String phoneLoginEvent = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.fb_event_phone_login);
    private static final String fbLoginEvent = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.fb_event_fb_login);
    private static final String productEvent = TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.fb_event_product);


    /**
     * Calling this empty static method forces class initialization, so calling it early loads the
     * five resource strings above before any event is logged.
     */
    public static void init() {
    }

    /**
     * log purchase, it use for send action data to facebook
     * @param context application context
     * @param skuId sale page id
     * @param title sale page title
     * @param currencyCode payment currency
     * @param quantity quantity of sale page
     * @param cartBody {@link ShoppingCartV4}
     */
    public static void logPurchase(Context context, String skuId, String title, String currencyCode, int quantity, ShoppingCartV4 cartBody, String offlineOrderId) {
        // The purchase value is the total payment, and shipping is reported separately from the
        // total fee.
        double price = cartBody.getShoppingCartData().getTotalPayment();
        boolean hasECoupon = hasECoupon(cartBody);
        double shippingFee = cartBody.getShoppingCartData().getTotalFee();

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productEvent);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuId);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, title);
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, quantity);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        // Coupon use is sent as the string "1" or "0", not as a boolean.
        params.putString("CouponUsed", hasECoupon ? "1" : "0");
        params.putDouble("shippingfee", shippingFee);
        params.putString("transaction_id", offlineOrderId);
        // The amount becomes a BigDecimal built from the double, and the currency is fixed to the
        // one for Locale.TAIWAN. The currencyCode argument only appears in the parameter bundle.
        AppEventsLogger.newLogger(context).logPurchase(new BigDecimal(price), Currency.getInstance(Locale.TAIWAN), params);
    }

    /**
     * when show pay type and shipping type action send it to facebook that for init check out
     * @param context application context
     * @param skuId sale page id
     * @param title sale page title
     * @param currencyCode payment currency
     * @param quantity sale page quantity
     * @param cartBody {@link ShoppingCartV4}
     */
    public static void logInitiatedCheckout(Context context, String skuId, String title, String currencyCode, int quantity, ShoppingCartV4 cartBody) {
        // This uses the subtotal, not the total payment used by logPurchase.
        double payment = cartBody.getShoppingCartData().getSubTotalPayment();

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productEvent);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, skuId);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, title);
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, quantity);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);

        // The subtotal is passed as the event's value to sum, and quantity goes in as the number
        // of items.
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, payment, params);
    }

    /**
     * when user add a product to cart use it
     * @param context application context
     * @param price product price
     * @param productSkuId sale page id
     * @param productTitle sale page title
     * @param currencyCode payment currency
     */
    public static void logAddToCart(Context context, double price, int productSkuId, String productTitle, String currencyCode) {
        // The description combines title and SKU id through AnalyticsTracker. logPurchase and
        // logInitiatedCheckout send the raw title instead.
        String desc = AnalyticsTracker.formatDescription(productTitle, productSkuId);

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productEvent);
        // The content id is stored as an int here, while the purchase and checkout methods store
        // the SKU id as a string.
        params.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productSkuId);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, desc);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        // This method and logCheckoutAddToCart send the same added-to-cart event and differ only
        // in this value: here it is the add-to-cart resource string, there the checkout one.
        params.putString("AddtocartMethod", addToCartEvent);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params);
    }

    public static void logCheckoutAddToCart(Context context, double price, int productSkuId, String productTitle, String currencyCode) {
        String desc = AnalyticsTracker.formatDescription(productTitle, productSkuId);

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productEvent);
        params.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productSkuId);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, desc);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        // Marks the add as coming from checkout by using the checkout resource string.
        params.putString("AddtocartMethod", checkoutEvent);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params);
    }

    public static void logContentView(Context context, double price, int productSkuId, String productTitle, String currencyCode, @Nullable String searchString) {
        String desc = AnalyticsTracker.formatDescription(productTitle, productSkuId);

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productEvent);
        params.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productSkuId);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, desc);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        // The search-string key is left out entirely when no search string is given.
        if(searchString != null){
            params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING,searchString);
        }
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, params);
    }

    public static void logPhoneRegistration(Context context) {
        Bundle params = new Bundle();
        // Phone and Facebook registration send the same completed-registration event and differ
        // only in the registration-method string taken from resources.
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, phoneLoginEvent);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    public static void logFacebookRegistration(Context context) {
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, fbLoginEvent);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);
    }

    public static void logSearch(Context context, @Nullable String searchString) {
        // A null search becomes the empty string, so the searched event always carries the key.
        if (searchString == null) searchString = "";

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
    }

    public static void logAddToWishlist(Context context, double price, int productSkuId, String productTitle, String currencyCode) {
        String desc = AnalyticsTracker.formatDescription(productTitle, productSkuId);

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productEvent);
        params.putInt(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productSkuId);
        params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, desc);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        // The event name is passed as a literal string rather than as an AppEventsConstants field.
        AppEventsLogger.newLogger(context).logEvent("fb_mobile_add_to_wishlist", price, params);
    }

    /**
     * Returns true only when the selected e-coupon slave id is above zero. Any exception thrown
     * while reading it counts as no coupon, so purchase logging carries on and sends "0".
     */
    private static boolean hasECoupon(ShoppingCartV4 cartBody) {
        try {
            return cartBody.getShoppingCartData().getSelectedECouponSlaveId() > 0;
        } catch (Exception ex) {
            return false;
        }
    }

    public static void logPaymentInfo(Context context, String paymentMethod) {
        String paymentMethodValue = "";

        // The payment method string is matched against the StatisticsTypeDef values through
        // CaseInsensitiveFinder. A null result means no event is logged at all.
        StatisticsTypeDef payType = CaseInsensitiveFinder.findIgnoreCase(paymentMethod, StatisticsTypeDef.values());
        if (payType != null) {
            // A matched value outside the six cases below leaves paymentMethodValue empty, and the
            // event is still sent with that empty string.
            switch (payType) {
                case StorePay: {
                    // Each case reads its label through TorlaNixApp.getAppResources() instead of a
                    // static field, so these strings are fetched on every call.
                    paymentMethodValue = TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.fb_event_pay_info_store_pay);
                    break;
                }
                case CreditCardInstallment: {
                    paymentMethodValue = TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.fb_event_pay_info_credit_card_installment);
                    break;
                }
                case CreditCardOnce: {
                    paymentMethodValue = TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.fb_event_pay_info_credit_card_once);
                    break;
                }
                case ATM: {
                    paymentMethodValue = TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.fb_event_pay_info_atm);
                    break;
                }
                case CashOnDelivery: {
                    paymentMethodValue = TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.fb_event_pay_info_cash_on_delivery);
                    break;
                }
                case LinePay: {
                    paymentMethodValue = TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.fb_event_pay_info_line_pay);
                    break;
                }
            }
            Bundle params = new Bundle();
            params.putString("PaymentMethod", paymentMethodValue);
            // Sent under a literal event name with only the PaymentMethod parameter and no value
            // to sum.
            AppEventsLogger.newLogger(context).logEvent("fb_mobile_add_payment_info", params);
        }
    }
}
