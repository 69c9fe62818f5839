package com.torlanix.module.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torlanix.AppJob;
import com.torlanix.R;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.login.storage.LoginTypePrefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The cart part's jobs, each from the app's start (welcome page, main screen) against the
 * replacement server, with the member logged in and two items in the member's cart.
 */
public class CartJobsTest extends AppJob {

    @Before
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The member logged in on this device earlier (the app keeps the server's login cookie and
        // its login type); the member's cart holds 2 x oolong 150g and 1 x clay teapot.
        okhttp3.Response login = ((com.torlanix.TorlaNixApp) app).httpClient.newCall(new okhttp3.Request.Builder()
                .url(server.url() + "WebAPI/AuthV3/LoginNineYiMember")
                .post(new okhttp3.FormBody.Builder().add("countryCode", "886").add("cellPhone", "0912345678")
                        .add("password", "tea12345").build()).build()).execute();
        login.close();
        new LoginTypePrefs(app).setLoginType(LoginType.Torlanix);
        server.state.cart("member:1").clear();
        addToCart(1001, 10011, 2);
        addToCart(1006, 10061, 1);
    }

    @Test
    public void cartListsItsItemsAndTotals() throws Exception {
        final Activity cart = openCart();
        screenshot(cart, "cart-01-list");
        String text = allTexts(cart);
        // 2 x 680 less the oolong promotion's 100; 1 x 2400.
        assertTrue(text, text.contains("High mountain oolong 150g\n150g tin\n2\n$1260.0"));
        assertTrue(text, text.contains("Clay teapot 200ml\nRed clay\n1\n$2400.0"));
        assertTrue(text, text.contains("Any 2 oolongs, 100 off"));

        // One more teapot.
        row(cart, "Clay teapot 200ml").findViewById(R.id.btn_sku_increase).performClick();
        waitFor(() -> allTexts(cart).contains("Clay teapot 200ml\nRed clay\n2\n$4800.0"));
        screenshot(cart, "cart-02-qty");

        // The oolong removed: the promotion no longer applies.
        row(cart, "High mountain oolong 150g").findViewById(R.id.item_cancel_btn).performClick();
        confirm();
        waitFor(() -> !allTexts(cart).contains("High mountain oolong"));
        text = allTexts(cart);
        assertTrue(text, !text.contains("Any 2 oolongs, 100 off"));
        screenshot(cart, "cart-03-removed");

        // The last item removed: the empty cart.
        row(cart, "Clay teapot 200ml").findViewById(R.id.item_cancel_btn).performClick();
        confirm();
        waitFor(() -> cart.findViewById(R.id.shoppingcart_empty_view).getVisibility() == View.VISIBLE);
        assertTrue(texts(cart).contains("Your cart is empty"));
        screenshot(cart, "cart-04-empty");
    }

    @Test
    public void checkoutAndDeliveryThenPayReady() throws Exception {
        final Activity cart = openCart();
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        waitFor(() -> texts(cart).contains("Pick up in store, free"));
        String text = texts(cart);
        assertTrue(text, text.contains("Credit card\nATM transfer"));
        assertTrue(text, text.contains("Home delivery"));
        assertTrue(text, text.contains("$3660.0"));
        screenshot(cart, "checkout-01-delivery");

        // Pay by ATM transfer, pick up in a store.
        tap(cart.getWindow().getDecorView(), "ATM transfer");
        waitFor(() -> checked(cart, "ATM transfer"));
        tap(cart.getWindow().getDecorView(), "Pick up in store, free");
        waitFor(() -> checked(cart, "Pick up in store, free"));
        screenshot(cart, "checkout-02-choices");

        // The store list.
        withText(cart.getWindow().getDecorView(), "Shopping cart store list").performClick();
        final Activity stores = open(nextStarted(cart));
        waitFor(() -> texts(stores).contains("Kaohsiung (Torla Tea Kaohsiung)"));
        assertTrue(texts(stores).contains("Taipei (Torla Tea Daan)\nNo. 1, Tea Road"));
        screenshot(stores, "checkout-03-stores");

        // The other delivery options of home delivery, confirmed.
        View home = withText(cart.getWindow().getDecorView(), "Home delivery");
        while (!(home instanceof com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShippingRadioView)) {
            home = (View) home.getParent();
        }
        home.findViewById(R.id.shipping_radio_other_option).performClick();
        final Activity options = open(nextStarted(cart));
        waitFor(() -> options.findViewById(R.id.shoppingcart_other_options_bottom_confirm) != null);
        screenshot(options, "checkout-04-other-options");
        options.findViewById(R.id.shoppingcart_other_options_bottom_confirm).performClick();
        assertTrue(options.isFinishing());

        // Pay: the order is placed and the pay ready page opens the pay page the server gave.
        cart.findViewById(R.id.shoppingcart_shipping_bottom).performClick();
        waitFor(() -> find(cart.getWindow().getDecorView(), android.webkit.WebView.class) != null);
        String url = shadowOf(find(cart.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
        assertTrue(url, url.contains("/Pay/PayProcess?orderId=TG"));
        assertEquals(1, server.state.orders("member:1").size());
        screenshot(cart, "checkout-05-pay-ready");
    }

    @Test
    public void installmentBankListFromThePayTypes() throws Exception {
        final Activity cart = openCart();
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        waitFor(() -> texts(cart).contains("3 banks"));
        withText(cart.getWindow().getDecorView(), "3 banks").performClick();
        final Activity banks = open(nextStarted(cart));
        waitFor(() -> texts(banks).contains("First Harbour Bank"));
        String text = texts(banks);
        assertTrue(text, text.contains("3 installments, 0% interest"));
        assertTrue(text, text.contains("Riverside Commercial Bank") && text.contains("North Coast Savings"));
        screenshot(banks, "installment-banks");
    }

    @Test
    public void promotionListAndDetail() throws Exception {
        // The sidebar's promotion row: the promotion list with its tabs, newest first.
        final Activity main = startApp();
        sidebar(main, R.string.sidebar_item_promotion);
        waitFor(() -> withText(main.getWindow().getDecorView(), "Any 2 oolongs, 100 off") != null);
        String text = texts(main);
        assertTrue(text, text.contains("Promotion discount header newest\nPromotion discount header coming to end"));
        assertTrue(text, text.contains("Discounts (2)"));
        screenshot(main, "promotion-01-list");

        // A promotion's detail: its rule and its sale pages under their category.
        tap(main.getWindow().getDecorView(), "Any 2 oolongs, 100 off");
        final Activity detail = open(nextStarted(main));
        waitFor(() -> texts(detail).contains("Oolong gift box"));
        text = texts(detail);
        assertTrue(text, text.contains("Buy any two oolong teas or gift boxes and save 100."));
        assertTrue(text, text.contains("High mountain oolong 150g\n$680"));
        screenshot(detail, "promotion-02-detail");
    }

    @Test
    public void eCouponAndBuyExtraInTheCart() throws Exception {
        server.state.takeCoupon("member:1", 401);
        final Activity cart = openCart();

        // A buy-extra item: tea cookies go into the member's cart.
        parent(scrolledTo(cart, "Tea cookies 200g"), com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.SalePageItemView2.class)
                .findViewById(R.id.sale_page_add_cart).performClick();
        waitFor(() -> server.state.cart("member:1").containsKey(10091L));
        screenshot(cart, "extra-01-buy-extra");

        // The e-coupon row (the member holds "50 off any order") opens the member's online coupons.
        // The cart shows again once the server has recalculated it with the cookies: click when the row stands.
        waitFor(() -> {
            try {
                scrolledTo(cart, "Shopping cart not use e-coupon");
                tap(cart.getWindow().getDecorView(), "Shopping cart not use e-coupon");
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        assertEquals("com.torlanix.module.coupon.ui.use.online.CouponOnlineUseActivity",
                activityClass(nextStarted(cart)).getName());
    }

    // ---- on a screen ----

    /** The cart row whose title is the given text, scrolled into view. */
    private static View row(Activity activity, String title) {
        return parent(scrolledTo(activity, title), com.torlanix.module.shoppingcart.ui.SalePageItemView.class);
    }

    /** The view of the list that shows the text, scrolled into view. */
    private static View scrolledTo(Activity activity, String text) {
        android.support.v7.widget.RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(activity);
            View found = withText(list, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + text + " in\n" + texts(activity));
    }

    private static View parent(View view, Class<?> type) {
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether the radio button of the row that shows the text is checked. */
    private static boolean checked(Activity activity, String text) {
        View row = withText(activity.getWindow().getDecorView(), text);
        for (View v = row; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            android.widget.RadioButton radio = find(v, android.widget.RadioButton.class);
            if (radio != null) {
                return radio.isChecked();
            }
        }
        return false;
    }

    // ---- from the start ----

    /** The main screen's toolbar cart button. */
    private Activity openCart() throws Exception {
        Activity main = startApp();
        View button = main.findViewById(R.id.shoppingcart_button);
        assertNotNull("cart button", button);
        button.performClick();
        Intent toCart = nextStarted(main);
        final Activity cart = open(toCart);
        waitFor(() -> {
            android.support.v7.widget.RecyclerView list = cart.findViewById(R.id.shoppingcart_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return cart;
    }

    private void addToCart(int salePageId, int skuId, int qty) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "webapi/ShoppingCartV4/InsertItem").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Cookie", "auth=" + server.state.login(server.state.memberByPhone("886", "0912345678")));
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("shopId=23556&salePageId=" + salePageId + "&saleProductSKUId=" + skuId + "&qty=" + qty)
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
