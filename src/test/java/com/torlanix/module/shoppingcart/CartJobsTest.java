package com.torlanix.module.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.torlanix.R;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.login.storage.LoginTypePrefs;
import com.torlanix.stubserver.ShopServer;
import com.torlanix.stubserver.chat.SdkHost;

import io.privobex.android.sdk.media.LocalMediaSessions;
import io.privobex.android.sdk.media.PrivobexMediaService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The cart part's jobs, each from the app's start (welcome page, main screen) against the
 * replacement server, with the member logged in and two items in the member's cart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {CartJobsTest.ShadowGoogleApiAvailability.class, CartJobsTest.ShadowAppLinkData.class,
        CartJobsTest.ShadowDeviceWebView.class,
        LocalMediaSessions.Session.class, LocalMediaSessions.Controller.class, LocalMediaSessions.Controls.class},
        // A sandbox of its own (the extra package names no class): each job starts the app as a fresh
        // install, without the statics other test classes leave behind.
        instrumentedPackages = {"com.google.android.gms.common", "com.facebook.applinks", "com.torlanix.cartjobs"})
public class CartJobsTest {

    @Implements(GoogleApiAvailability.class)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(com.facebook.applinks.AppLinkData.class)
    public static class ShadowAppLinkData {
        @Implementation
        protected static void fetchDeferredAppLinkData(Context context,
                                                       com.facebook.applinks.AppLinkData.CompletionHandler handler) {
            handler.onDeferredAppLinkDataFetched(null);
        }
    }

    /** The device's WebView restores nothing from a null state (the pay ready page's first show). */
    @Implements(android.webkit.WebView.class)
    public static class ShadowDeviceWebView extends org.robolectric.shadows.ShadowWebView {
        @Implementation
        @Override
        protected android.webkit.WebBackForwardList restoreState(android.os.Bundle inState) {
            return inState == null ? null : super.restoreState(inState);
        }
    }

    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ShopServer.start();
        System.setProperty("torlanix.localServer", server.hostAndPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assumeTrue("the app is not in the build yet", app.getClass().getName().equals("com.torlanix.TorlaNixApp"));
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(app);
        }
        SdkHost.prepare();
        ShadowStatFs.registerStats(app.getCacheDir(), 100000, 50000, 50000);
        PrivobexMediaService media = Robolectric.buildService(PrivobexMediaService.class).create().get();
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PrivobexMediaService.class),
                media.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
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
        click(cart, "ATM transfer");
        waitFor(() -> checked(cart, "ATM transfer"));
        click(cart, "Pick up in store, free");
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
        waitFor(() -> findWebView(cart.getWindow().getDecorView()) != null);
        String url = shadowOf(findWebView(cart.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue(url, url.contains("/Pay/PayProcess?orderId=TG"));
        assertEquals(1, server.state.orders("member:1").size());
        screenshot(cart, "checkout-05-pay-ready");
    }

    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        final Activity main = openMain();
        click(main, "Sidebar item promotion");
        waitFor(() -> withText(main.getWindow().getDecorView(), "Any 2 oolongs, 100 off") != null);
        String text = texts(main);
        assertTrue(text, text.contains("Promotion discount header newest\nPromotion discount header coming to end"));
        assertTrue(text, text.contains("Discounts (2)"));
        screenshot(main, "promotion-01-list");

        // A promotion's detail: its rule and its sale pages under their category.
        click(main, "Any 2 oolongs, 100 off");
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
        parent(find(cart, "Tea cookies 200g"), com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.SalePageItemView2.class)
                .findViewById(R.id.sale_page_add_cart).performClick();
        waitFor(() -> server.state.cart("member:1").containsKey(10091L));
        screenshot(cart, "extra-01-buy-extra");

        // The e-coupon row (the member holds "50 off any order") opens the member's online coupons.
        // The cart shows again once the server has recalculated it with the cookies: click when the row stands.
        waitFor(() -> {
            try {
                find(cart, "Shopping cart not use e-coupon");
                click(cart, "Shopping cart not use e-coupon");
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        assertEquals("com.torlanix.module.coupon.ui.use.online.CouponOnlineUseActivity",
                activityClass(nextStarted(cart)).getName());
    }

    // ---- on a screen ----

    /** The texts of the whole list: the list is scrolled through, row by row. */
    static String allTexts(Activity activity) {
        android.support.v7.widget.RecyclerView list = findList(activity.getWindow().getDecorView());
        if (list == null || list.getAdapter() == null) {
            return texts(activity);
        }
        StringBuilder out = new StringBuilder();
        list.scrollToPosition(0);
        String seen = "";
        for (int i = 0; i < list.getAdapter().getItemCount() + 1; i += 3) {
            list.scrollToPosition(Math.min(i, list.getAdapter().getItemCount() - 1));
            String now = texts(activity);
            if (!now.equals(seen)) {
                out.append(now).append('\n');
                seen = now;
            }
        }
        list.scrollToPosition(0);
        layout(activity);
        return out.toString();
    }

    private static android.support.v7.widget.RecyclerView findList(View view) {
        if (view instanceof android.support.v7.widget.RecyclerView && view.isShown()) {
            return (android.support.v7.widget.RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The cart row whose title is the given text, scrolled into view. */
    private static View row(Activity activity, String title) {
        return parent(find(activity, title), com.torlanix.module.shoppingcart.ui.SalePageItemView.class);
    }

    /** The view of the list that shows the text, scrolled into view. */
    private static View find(Activity activity, String text) {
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

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row (a radio row of the checkout page) that shows the text. */
    private static void click(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Whether the radio button of the row that shows the text is checked. */
    private static boolean checked(Activity activity, String text) {
        View row = withText(activity.getWindow().getDecorView(), text);
        for (View v = row; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            android.widget.RadioButton radio = radioIn(v);
            if (radio != null) {
                return radio.isChecked();
            }
        }
        return false;
    }

    private static android.widget.RadioButton radioIn(View view) {
        if (view instanceof android.widget.RadioButton) {
            return (android.widget.RadioButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.RadioButton found = radioIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The open dialog's positive button. */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- from the start ----

    private Activity openMain() throws Exception {
        Activity welcome = Robolectric.buildActivity(activity("com.torlanix.WelcomePageActivity")).setup().get();
        Intent next = nextStarted(welcome);
        final Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        waitFor(() -> count(main.findViewById(android.R.id.content)) > 3);
        return main;
    }

    /** The main screen's toolbar cart button. */
    private Activity openCart() throws Exception {
        Activity main = openMain();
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

    private Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** The activity an intent starts: its component, or the one whose filter takes its scheme link. */
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() != null) {
            return activity(intent.getComponent().getClassName());
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + intent, info);
        return activity(info.activityInfo.name);
    }

    private Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; server log: " + server.log);
    }

    private static int count(View view) {
        int n = 1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    /** The shown texts of the screen, one a line. */
    static String texts(Activity activity) {
        layout(activity);
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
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

    /** The window laid out on a 480 x 800 screen (the list rows are placed at layout). */
    private static View layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    static void screenshot(Activity activity, String name) throws IOException {
        View root = layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
