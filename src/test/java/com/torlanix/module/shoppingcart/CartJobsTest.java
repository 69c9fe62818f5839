/*
 * Robolectric tests of the shopping cart, checkout, payment page and promotion screens, each run
 * from the app's launch against the server whose state and data the tests read and change
 * directly. start() logs member 1 in through the app's own HTTP client, empties that member's cart
 * and orders, restores the points and posts two lines through the server's InsertItem endpoint.
 * Each test then taps through screens, waits on shown texts and compares the totals it sees with
 * the orders the server records. The helpers at the end find rows in the cart's RecyclerView,
 * measure where views sit in the window and open the cart through an ActivityController kept in
 * cartScreen, so a test can pause, stop, restart and resume the cart around the screens it starts.
 */
package com.torlanix.module.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;

import com.torlanix.AppJob;
import com.torlanix.R;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.login.storage.LoginTypePrefs;
import com.torlanix.module.promotion.ui.v1.LiveTransparentView;
import com.torlanix.stubserver.chat.ChatServer;
import com.torlanix.web.ShownPage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * Runs before every test, so each one begins from the same logged-in member, the same two cart
     * lines and no recorded orders. Tests that need another cart clear it again and add their own
     * lines.
     */
    @Before
    public void start() throws Exception {
        // The member's cart holds 2 x oolong 150g and 1 x clay teapot.
        loggedIn("0912345678", "tea12345");
        server.state.cart("member:1").clear();
        server.state.orders("member:1").clear();
        // The member's 200 points as members.json has them (a paid order takes them).
        server.state.memberByPhone("886", "0912345678").add("Points", com.torlanix.stubserver.Json.byId(
                server.data.list("members", "members"), "MemberId", 1).getAsJsonArray("Points").deepCopy());
        // The deepCopy above gives the state its own Points array, so an order that spends points
        // changes only that copy, and the next set-up copies the full 200 again from the members
        // data. The two posts below give sale page 1001's SKU 10011 a quantity of 2 and sale page
        // 1006's SKU 10061 a quantity of 1.
        addToCart(1001, 10011, 2);
        addToCart(1006, 10061, 1);
    }

    @Test
    public void cartLeftBeforeItsAnswerShowsItOnReturn() throws Exception {
        Activity main = startApp();
        main.findViewById(R.id.shoppingcart_button).performClick();
        // The cart is built by hand from the intent the click started rather than through
        // openCart, so its lifecycle can be driven directly: set up, then paused and stopped at
        // once, before the cart's answer can have been shown.
        Intent toCart = nextStarted(main);
        // Home before the cart's answer has come, then back to the app: the cart shows, its spinner gone.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(activityClass(toCart), toCart)
                .setup().pause().stop();
        // Restart, start and resume bring the cart back, as a return from the home screen would.
        // The wait needs both the teapot line and a spinner that is no longer visible, so a cart
        // still showing its spinner does not pass.
        screen.restart().start().resume();
        Activity cart = screen.get();
        waitFor(() -> allTexts(cart).contains("Clay teapot 200ml")
                && cart.findViewById(R.id.shoppingcart_progressbar_view).getVisibility() != View.VISIBLE);
    }

    @Test
    public void cartListsItsItemsAndTotals() throws Exception {
        final Activity cart = openCart();
        screenshot(cart, "cart-01-list");
        // The reached offer's type tag and the next step read at 4.5:1 or more, the button also pressed.
        int[] tag = backAndTextContrast(((View) scrolledTo(cart, "$100 off").getParent()).findViewById(R.id.promotion_type_tag));
        // backAndTextContrast's second value is compared with 450 here and throughout this class,
        // the 4.5:1 that the comments give. The same bottom button is measured normal and with
        // setPressed(true), then set back so that later clicks find it unpressed.
        View next = cart.findViewById(R.id.shopping_cart_bottom);
        int[] normal = backAndTextContrast(next);
        next.setPressed(true);
        int[] pressed = backAndTextContrast(next);
        next.setPressed(false);
        // All three values go into the message, so a failure shows which of them fell short.
        assertTrue(tag[1] + " " + normal[1] + " " + pressed[1], tag[1] >= 450 && normal[1] >= 450 && pressed[1] >= 450);
        // Each expected string chains texts with newlines, so it matches only when those texts
        // appear one after another in the collected text, which also fixes their order on screen.
        String text = allTexts(cart);
        // 2 x 680 less the oolong promotion's 100; 1 x 2400.
        assertTrue(text, text.contains("High mountain oolong 150g\n150g tin\n2\n$1260.0"));
        // The teapot line carries no promotion: 1 x 2400. With the oolong's 2 x 680 = 1360, that
        // makes the Items total of 3760 checked below, and To pay is 3760 - 100 = 3660 while the
        // points box is still unticked.
        assertTrue(text, text.contains("Clay teapot 200ml\nRed clay\n1\n$2400.0"));
        // Each line a row: its picture's room at the left, beside it the title, option and price whole, the minus, count
        // and plus on one line, the whole line (with its offer) within 240dp.
        View line = row(cart, "High mountain oolong 150g");
        // row returns the SalePageItemView that holds the title, so every id looked up below
        // resolves inside that one line and not in a neighbouring row.
        View pic = line.findViewById(R.id.item_pic), title = withText(line, "High mountain oolong 150g");
        // centre uses window coordinates, so the three controls are compared on one axis: their
        // middles must sit within 1px of the same height and run left to right as minus, count,
        // plus.
        android.graphics.Point minus = centre(line.findViewById(R.id.btn_sku_reduce)), count = centre(line.findViewById(R.id.item_qty_number)),
                plus = centre(line.findViewById(R.id.btn_sku_increase));
        // density turns dp into pixels: at a density of 1.5, for example, 80dp is 120px and 240dp
        // is 360px.
        float dp = cart.getResources().getDisplayMetrics().density;
        // The picture's right edge (its centre plus half its width) must not pass the title's left
        // edge (its centre minus half its width). The halving is integer division, so an odd width
        // loses half a pixel on each side.
        assertTrue(minus + " " + count + " " + plus + " " + line.getHeight() + " px high",
                Math.abs(minus.y - count.y) <= 1 && Math.abs(plus.y - count.y) <= 1 && minus.x < count.x && count.x < plus.x
                && pic.getWidth() >= 80 * dp && centre(pic).x + pic.getWidth() / 2 <= centre(title).x - title.getWidth() / 2
                && shownWhole(title) && shownWhole(withText(line, "150g tin")) && shownWhole(withText(line, "$1260.0"))
                && line.getHeight() <= 240 * dp);
        // The offer's row: its title once, then its discount.
        assertTrue(text, text.contains("Any 2 oolongs, 100 off\n$100 off\n"));
        // The member's 200 points can take 200 off; the summary under them.
        assertTrue(text, text.contains("Use 200 of your 200 points\n-$200.0\nItems total\n$3760.0\nPromotions\n-$100.0"
                + "\n2 item(s)\nTo pay\n$3660.0"));

        // One more teapot.
        row(cart, "Clay teapot 200ml").findViewById(R.id.btn_sku_increase).performClick();
        // The wait holds until the teapot line shows a quantity of 2 at 2 x 2400 = 4800.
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
        // The empty view turns visible only once the last line is gone, and the empty-cart text is
        // checked after that.
        waitFor(() -> cart.findViewById(R.id.shoppingcart_empty_view).getVisibility() == View.VISIBLE);
        assertTrue(texts(cart).contains("Your cart is empty"));
        screenshot(cart, "cart-04-empty");
    }

    @Test
    public void soldOutLineReadsInTheCart() throws Exception {
        // Jasmine tea bags and an oolong gift tin put in the cart before they sold out: their lines say so, the title
        // reads at 4.5:1 or more, and the sold-out tin counts in no offer (the 2 oolongs in stock take the whole 100 off).
        server.state.cart("member:1").put(10041L, com.torlanix.stubserver.Json.obj("SalePageId", 1004, "SaleProductSKUId", 10041, "Qty", 1));
        // Both lines go straight into the server's cart state, keyed by SKU id, instead of through
        // InsertItem. SKU 10013 belongs to sale page 1001, the same page as the in-stock 10011
        // tins.
        server.state.cart("member:1").put(10013L, com.torlanix.stubserver.Json.obj("SalePageId", 1001, "SaleProductSKUId", 10013, "Qty", 1));
        final Activity cart = openCart();
        assertTrue(allTexts(cart), allTexts(cart).contains("Jasmine green tea bags\nThis item is sold out. Remove it to check out."));
        // The total matches the set-up cart exactly: 2 x 680 + 2400 = 3760, less the one 100,
        // gives 3660. So neither sold-out line adds to the total or to the offer.
        waitFor(() -> allTexts(cart).contains("Promotions\n-$100.0\n2 item(s)\nTo pay\n$3660.0"));
        assertTrue(allTexts(cart), !allTexts(cart).contains("You save $39.0"));
        View title = scrolledTo(cart, "Jasmine green tea bags");
        // After scrolledTo has brought the title into view, the list is moved a further 200px
        // before the title's drawn contrast is read. shownWhole uses the title's position at the
        // time of the assert.
        findList(cart.getWindow().getDecorView()).scrollBy(0, 200);
        int reads = drawnContrast(cart, "Jasmine green tea bags");
        assertTrue(reads + "%", shownWhole(title) && reads >= 450);
        screenshot(cart, "cart-06-sold-out");
    }

    @Test
    public void emptyCartOpenedSaysSo() throws Exception {
        // Only the cart is cleared. openCart is not used because it waits for list items, which an
        // empty cart never has.
        server.state.cart("member:1").clear();
        Activity main = startApp();
        main.findViewById(R.id.shoppingcart_button).performClick();
        final Activity cart = open(nextStarted(main));
        // The empty view is checked for null first, because findViewById returns null until the
        // cart's layout is built.
        waitFor(() -> cart.findViewById(R.id.shoppingcart_empty_view) != null && cart.findViewById(R.id.shoppingcart_empty_view).getVisibility() == View.VISIBLE);
        View empty = withText(cart, "Your cart is empty");
        // A height above zero and a visible rectangle together require the text to be laid out and
        // on screen, not just present in the view tree.
        assertTrue(empty.getHeight() + " px high", empty.getHeight() > 0 && empty.getGlobalVisibleRect(new android.graphics.Rect()));
        // The next step, which an empty cart can't take, reads on its grey.
        assertTrue(backAndTextContrast(cart.findViewById(R.id.shopping_cart_bottom))[1] >= 450);
        screenshot(cart, "cart-05-empty-opened");
    }

    @Test
    public void guestsLinesJoinTheMembersCartAtTheLoginCheckoutAsksFor() throws Exception {
        // A guest on this device (the set-up's login gone) adds a spring green tea and checks out a 150g oolong tin.
        com.torlanix.TorlaNixApp app = (com.torlanix.TorlaNixApp) RuntimeEnvironment.getApplication();
        // Setting the login type to None and expiring the auth cookie in the app's own cookie jar
        // undo the login that start() made, so the app runs as a guest. The server keeps member
        // 1's two cart lines.
        new LoginTypePrefs(app).setLoginType(LoginType.None);
        // saveFromResponse receives an auth cookie with an empty value and Max-Age=0 for the
        // server's URL, as a server logging the user out would send it.
        okhttp3.HttpUrl shop = okhttp3.HttpUrl.get(server.url());
        app.httpClient.cookieJar().saveFromResponse(shop,
                java.util.Collections.singletonList(okhttp3.Cookie.parse(shop, "auth=; Path=/; Max-Age=0")));
        Activity main = startApp();
        // The spring green tea goes in through its add-to-cart button with no option dialog
        // (option null). The oolong uses buy now and picks its 150g tin option in the SKU dialog.
        fromItsPage(main, "Spring green tea 100g", null, R.id.product_salepage_add_shoppingcart_btn);
        Activity oolong = fromItsPage(main, "High mountain oolong 150g", "150g tin", R.id.product_salepage_buynow_btn);
        // The login comes first, then the member's cart: its own lines and the guest's, the oolong tins added up.
        Activity login = open(nextStarted(oolong));
        logInOn(login, "0912345678", "tea12345");
        final Activity cart = open(nextStarted(login));
        waitFor(() -> allTexts(cart).contains("Red clay"));
        screenshot(cart, "cart-05-guest-lines-after-login");
        String text = allTexts(cart);
        // 3 tins are the guest's 1 plus the member's 2: 3 x 680 = 2040, less the promotion's 100,
        // gives 1940.
        assertTrue(text, text.contains("High mountain oolong 150g\n150g tin\n3\n$1940.0"));
        assertTrue(text, text.contains("Clay teapot 200ml\nRed clay\n1\n$2400.0"));
        assertTrue(text, text.contains("Spring green tea 100g\n100g bag\n1\n$450.0"));
        // Paid: the order holds all 5 items.
        pay(cart);
        // The recorded order's Qty counts 3 + 1 + 1 = 5 across the three lines.
        assertEquals(5, server.state.orders("member:1").get(0).get("Qty").getAsInt());
    }

    @Test
    public void loyaltyPointsTickedUntickedThenPaid() throws Exception {
        // The member's 200 points: ticked they come off To pay, unticked they no longer do.
        final Activity cart = openCart();
        scrolledTo(cart, "Use 200 of your 200 points").performClick();
        // Ticked, the points give 3660 - 200 = 3460. recalculated waits for the spinner to go as
        // well as for the text.
        waitFor(() -> recalculated(cart, "To pay\n$3460.0"));
        assertTrue(allTexts(cart), allTexts(cart).contains("Loyalty points\n-$200.0"));
        assertTrue(((android.widget.CheckBox) scrolledTo(cart, "Use 200 of your 200 points")).isChecked());
        // The summary's rows one a line: To pay below the promotions, points and item count rows.
        int[] pay = new int[2], row = new int[2];
        scrolledTo(cart, "To pay").getLocationOnScreen(pay);
        // Each summary row must end at or above the top of To pay: the row's top plus its height
        // may be at most pay[1].
        for (int id : new int[] {R.id.discount_layout, R.id.loyalty_point_layout, R.id.summary_salepage_count}) {
            cart.findViewById(id).getLocationOnScreen(row);
            assertTrue(row[1] + " + " + cart.findViewById(id).getHeight() + " > " + pay[1], row[1] + cart.findViewById(id).getHeight() <= pay[1]);
        }
        screenshot(cart, "points-01-ticked");
        scrolledTo(cart, "Use 200 of your 200 points").performClick();
        waitFor(() -> recalculated(cart, "To pay\n$3660.0"));
        assertTrue(allTexts(cart), !allTexts(cart).contains("Loyalty points"));
        assertTrue(!((android.widget.CheckBox) scrolledTo(cart, "Use 200 of your 200 points")).isChecked());

        // Ticked again and paid: the checkout's total and the order recorded take the points off.
        scrolledTo(cart, "Use 200 of your 200 points").performClick();
        waitFor(() -> recalculated(cart, "To pay\n$3460.0"));
        // The bottom button leads to the checkout in the same activity, so texts(cart) now reads
        // the delivery and payment choices.
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        waitFor(() -> texts(cart).contains("Pick up in store, free"));
        assertTrue(texts(cart), texts(cart).contains("Total 2 item(s)\n$3460.0"));
        screenshot(cart, "points-02-checkout");
        // The checkout's bottom button places the order. The WebView appearing marks the pay page,
        // and by then the server's first order records 3460.
        cart.findViewById(R.id.shoppingcart_shipping_bottom).performClick();
        waitFor(() -> find(cart.getWindow().getDecorView(), android.webkit.WebView.class) != null);
        assertEquals(3460.0, server.state.orders("member:1").get(0).get("Total").getAsDouble(), 0);
    }

    @Test
    public void checkoutAndDeliveryThenPayReady() throws Exception {
        // A black tea alone: under the 1000 that home delivery is free over.
        server.state.cart("member:1").clear();
        // Sale page 1005's SKU 10051 alone costs 520. So Total 600 is 520 plus 80 shipping, and
        // 1000 - 520 = 480 is what free delivery still needs.
        addToCart(1005, 10051, 1);
        final Activity cart = openCart();
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        waitFor(() -> texts(cart).contains("Pick up in store, free"));
        String text = texts(cart);
        assertTrue(text, text.contains("Credit card\nATM transfer"));
        assertTrue(text, text.contains("Home delivery"));
        assertTrue(text, text.contains("Shipping total $80.0"));
        assertTrue(text, text.contains("Total 1 item(s)\n$600.0"));
        // The chosen home delivery's fee line and the summary's.
        assertTrue(text, text.contains("Home delivery\nFree shipping over $1000.0, otherwise shipping $80.0 "));
        assertTrue(text, text.contains("Spend $480.0 more for free shipping\nShipping $80.0"));
        // The summary reads as a receipt: each amount beside its label, Total right below the hint, no blank between.
        View hint = withText(cart, "Spend $480.0 more for free shipping");
        assertTrue(beside(cart, "Shipping fee", "Shipping $80.0") && beside(cart, "Total 1 item(s)", "$600.0") && beside(cart, "Subtotal", "$520.0"));
        // below is the distance between the two middles. It must be positive and less than two
        // hint heights: with a 40px hint, for example, anything from 1 to 79px passes.
        int below = middle(withText(cart, "Total 1 item(s)")) - middle(hint);
        assertTrue(below + " px", below > 0 && below < 2 * hint.getHeight());
        screenshot(cart, "checkout-01-delivery");

        // Home delivery has two carriers: its other options, the express one picked there.
        View home = withText(cart.getWindow().getDecorView(), "Home delivery");
        // Walks up from the label to the ShippingRadioView that holds it, so the findViewById
        // calls after it stay inside that one delivery row.
        while (!(home instanceof com.torlanix.module.shoppingcart.ui.checkoutanddelivery.ShippingRadioView)) {
            home = (View) home.getParent();
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.shipping_radio_other_option).getVisibility());
        // Its radio button stands beside its name, not above it.
        int[] radio = new int[2], name = new int[2];
        home.findViewById(R.id.shipping_radio_btn).getLocationInWindow(radio);
        home.findViewById(R.id.shipping_radio_displayname).getLocationInWindow(name);
        // The radio button must start left of the name, and its top may be at most 40px below the
        // name's top.
        assertTrue(radio[0] < name[0] && radio[1] < name[1] + 40);
        // Its fee line stands with it: right under its promotion tag (no blank line between), apart from "Store pick-up".
        View tag = home.findViewById(R.id.shipping_radio_promo_tag), fee = withText(home, "Shipping total $80.0");
        // The radio and name arrays are reused here to hold the tag's and the fee's window
        // positions.
        tag.getLocationInWindow(radio);
        fee.getLocationInWindow(name);
        int apart = middle(withText(cart, "Store pick-up")) - middle(fee);
        // The fee line must begin exactly where the tag ends. The middle of Store pick-up must lie
        // at least 1.5 fee heights below the fee's middle.
        assertTrue(radio[1] + tag.getHeight() + " " + name[1] + " " + apart, radio[1] + tag.getHeight() == name[1] && apart >= 1.5 * fee.getHeight());
        tap(home, "Other delivery options");
        Intent toOptions = nextStarted(cart);
        // The order Android uses when one screen covers another: the cart pauses, the options
        // screen is created, then the cart stops. This works only because openCart kept the cart's
        // controller in cartScreen.
        cartScreen.pause();
        final Activity options = open(toOptions);
        cartScreen.stop();
        waitFor(() -> texts(options).contains("Express home delivery"));
        tap(options.getWindow().getDecorView(), "Express home delivery");
        screenshot(options, "checkout-02-other-options");
        // Its Confirm reads at 4.5:1 or more, also pressed.
        View confirm = options.findViewById(R.id.shoppingcart_other_options_bottom_confirm);
        int reads = backAndTextContrast(confirm)[1];
        confirm.setPressed(true);
        assertTrue(reads + "%", reads >= 450 && backAndTextContrast(confirm)[1] >= 450);
        confirm.setPressed(false);
        tap(options.getWindow().getDecorView(), "Confirm");
        // Confirm must finish the options screen. The cart is then restarted and resumed as on a
        // return, and it shows express delivery: 1500 - 520 = 980 still to spend, with 120
        // shipping.
        assertTrue(options.isFinishing());
        cartScreen.restart().resume();
        waitFor(() -> texts(cart).contains("Shipping total $120.0"));
        assertTrue(texts(cart), texts(cart).contains("Express home delivery\nFree shipping over $1500.0, otherwise shipping $120.0 "));
        assertTrue(texts(cart), texts(cart).contains("Spend $980.0 more for free shipping\nShipping $120.0"));

        // Pay by ATM transfer, pick up in a store: no shipping fee.
        tap(cart.getWindow().getDecorView(), "ATM transfer");
        waitFor(() -> checked(cart, "ATM transfer"));
        tap(cart.getWindow().getDecorView(), "Pick up in store, free");
        waitFor(() -> checked(cart, "Pick up in store, free"));
        // Store pick-up drops the 80, so Total is the line's own 520.
        assertTrue(texts(cart), texts(cart).contains("Total 1 item(s)\n$520.0"));
        assertTrue(texts(cart), texts(cart).contains("Pick up in store\nFree shipping \nPick up in store, free"));
        screenshot(cart, "checkout-03-choices");

        // The store list.
        withText(cart.getWindow().getDecorView(), "Choose a store").performClick();
        final Activity stores = open(nextStarted(cart));
        waitFor(() -> texts(stores).contains("Kaohsiung (Torla Tea Kaohsiung)"));
        assertTrue(texts(stores).contains("Taipei (Torla Tea Daan)\nNo. 1, Tea Road"));
        screenshot(stores, "checkout-04-stores");

        // Scrolled down on the 480x800 screen: the Total and the pay button in sight, its words readable (also pressed).
        android.widget.ScrollView scroll = (android.widget.ScrollView) parent(withText(cart, "Total 1 item(s)"), android.widget.ScrollView.class);
        // ScrollView clamps scrollTo at its bottom, so scrolling to the content's full height
        // lands at the end. layout(cart) then lays the views out again, so the window positions
        // below reflect the scroll.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        layout(cart);
        View pay = withText(cart, "Checkout");
        assertTrue(shownWhole(withText(cart, "Total 1 item(s)")) && shownWhole(cart.findViewById(R.id.shipping_summary_shipping_totalpayment)) && shownWhole(pay));
        int[] normal = backAndTextContrast(pay);
        pay.setPressed(true);
        int[] pressed = backAndTextContrast(pay);
        assertTrue(normal[1] + "%, pressed " + pressed[1] + "%", normal[1] >= 450 && pressed[1] >= 450);
        // Pay: the order is placed at the total shown and the pay ready page opens the pay page the server gave.
        tap(cart.getWindow().getDecorView(), "Checkout");
        waitFor(() -> find(cart.getWindow().getDecorView(), android.webkit.WebView.class) != null);
        String url = shadowOf(find(cart.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
        // The order id in the pay URL begins with TG. The pay-page test later cuts the id from
        // that point.
        assertTrue(url, url.contains("/Pay/PayProcess?orderId=TG"));
        assertEquals(1, server.state.orders("member:1").size());
        assertEquals(520.0, server.state.orders("member:1").get(0).get("Total").getAsDouble(), 0);
        screenshot(cart, "checkout-05-pay-ready");
    }

    @Test
    public void lineSoldOutAfterNextShownThenPaidWithWhatIsLeft() throws Exception {
        final Activity cart = openCart();
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        waitFor(() -> texts(cart).contains("Total 2 item(s)\n$3660.0"));
        // The last red clay teapots sold meanwhile: the server says so and places nothing.
        com.google.gson.JsonObject teapot = com.torlanix.stubserver.Json.byId(server.data.list("salepages", "salepages"), "SalePageId", 1006)
                .getAsJsonArray("Skus").get(0).getAsJsonObject();
        // The SKU's Qty is changed in server.data, the sale page listing the server answers from,
        // so the checkout finds the teapot sold out. The finally block puts 3 back, so the tests
        // that follow find the teapot in stock again.
        teapot.addProperty("Qty", 0);
        try {
            tap(cart.getWindow().getDecorView(), "Checkout");
            // 3660 without the teapot's 2400 is 1260, and the dialog must name both totals.
            waitFor(() -> dialogSays("Clay teapot 200ml (Red clay) has sold out: your order now comes to $1260.0 instead of $3660.0."
                    + " Check your cart, then check out again."));
            screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "soldout-01-dialog");
            assertEquals(0, server.state.orders("member:1").size());
            // OK: the cart again, with what is left and the teapot sold out; on with what is left, paid at the total shown.
            confirm();
            waitFor(() -> texts(cart).contains("150g tin\n2\n$1260.0") && texts(cart).contains("Clay teapot 200ml\nThis item is sold out. Remove it to check out."));
            screenshot(cart, "soldout-02-cart");
            // A second checkout with the sold-out line still in the cart raises a dialog counting
            // it. Once confirmed, the checkout shows only the line left, at 1260.
            cart.findViewById(R.id.shopping_cart_bottom).performClick();
            waitFor(() -> dialogSays("Sold-out items in your cart: 1"));
            confirm();
            waitFor(() -> texts(cart).contains("Total 1 item(s)\n$1260.0"));
            tap(cart.getWindow().getDecorView(), "Checkout");
            waitFor(() -> find(cart.getWindow().getDecorView(), android.webkit.WebView.class) != null);
            assertEquals(1260.0, server.state.orders("member:1").get(0).get("Total").getAsDouble(), 0);
            screenshot(cart, "soldout-03-pay-ready");
        } finally {
            teapot.addProperty("Qty", 3);
        }
    }

    @Test
    public void payPageStartsLoadingThePayProcessAndTheFinish() throws Exception {
        final Activity cart = openCart();
        android.webkit.WebView page = pay(cart);
        // The device's WebView tells the pay page's client each page that starts: the pay page stays, its top info hidden.
        String payProcess = shadowOf(page).getLastLoadedUrl();
        // onPageStarted is called by hand, as the device's WebView would call it: first with the
        // pay URL, then with a Finish URL for the same order. The substring from TG keeps the
        // order id and anything that follows it.
        shadowOf(page).getWebViewClient().onPageStarted(page, payProcess, null);
        shadowOf(page).getWebViewClient().onPageStarted(page, "http://" + server.hostAndPort() + "/Pay/Finish?orderId="
                + payProcess.substring(payProcess.indexOf("TG")), null);
        // Idling the main looper runs whatever the client posted before the screen is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!cart.isFinishing() && page.isShown());
        assertEquals(View.GONE, cart.findViewById(R.id.top_info_bg).getVisibility());
        screenshot(cart, "pay-01-finish");
    }

    @Test
    public void linePayNotConfirmedClosesThePayPageOnMyOrders() throws Exception {
        final Activity cart = openCart();
        // pay(cart) returns once the WebView has a loaded URL. Below, shouldOverrideUrlLoading
        // must return true, meaning the client takes that URL itself. The pay URL with an err
        // parameter added must finish the cart screen and start My orders.
        android.webkit.WebView page = pay(cart);
        // LINE Pay sends the pay page back with its error: the pay page closes and the member's orders open.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                shadowOf(page).getLastLoadedUrl() + "&err=LinePaymentConfirmFailure"));
        assertTrue(cart.isFinishing());
        Activity orders = open(nextStarted(cart));
        assertEquals("My orders", ShownPage.title(orders));
        screenshot(orders, "pay-02-line-pay-my-orders");
    }

    @Test
    public void installmentBankListFromThePayTypes() throws Exception {
        final Activity cart = openCart();
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        // The wait ends once the installment row's bank count has appeared in the checkout.
        waitFor(() -> texts(cart).contains("Banks: 3"));
        // The ATM row's note reads at 4.5:1 or more on the page.
        assertTrue(drawnContrast(cart, "Pay by ATM transfer before the payment deadline.") >= 450);
        // On the 480x800 screen the installment row shows its name beside its radio button, then its price per
        // installment and "Banks: 3", each whole in the row; a touch on "Banks: 3" opens the bank list.
        View row = parent(withText(layout(cart), "Banks: 3"), com.torlanix.module.shoppingcart.ui.checkoutanddelivery.PayTypeRadioView.class);
        View radio = row.findViewById(R.id.checkout_radio_btn), name = row.findViewById(R.id.checkout_radio_displayname);
        View bankText = row.findViewById(R.id.checkout_radio_banks);
        int[] at = new int[2], beside = new int[2];
        radio.getLocationInWindow(at);
        name.getLocationInWindow(beside);
        // The radio's right edge must not pass the name's left edge, and the name, the bank count
        // and the per-installment price must each be shown whole.
        assertTrue(at[0] + radio.getWidth() <= beside[0] && shownWhole(name) && shownWhole(bankText)
                && shownWhole(row.findViewById(R.id.checkout_radio_each_installmentprice)));
        touchCentre(cart, bankText);
        final Activity banks = open(nextStarted(cart));
        waitFor(() -> texts(banks).contains("First Harbour Bank"));
        String text = texts(banks);
        assertTrue(text, text.contains("3 installments, 0% interest"));
        assertTrue(text, text.contains("Riverside Commercial Bank") && text.contains("North Coast Savings"));
        // The bar's text reads at 4.5:1 or more on the header colour the screen gives it.
        assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(((android.widget.TextView) banks.findViewById(R.id.installment_banklist_txt))
                .getCurrentTextColor(), com.torlanix.module.base.ui.ColorStyleHelper.getCommonHeaderColor()) >= 4.5);
        screenshot(banks, "installment-banks");
    }

    @Test
    public void promotionListTabs() throws Exception {
        // The sidebar's promotion row: the promotion list, its tabs and the newest first.
        final Activity main = startApp();
        sidebar(main, R.string.sidebar_item_promotion);
        waitFor(() -> texts(page(main)).startsWith("Any 2 oolongs, 100 off"));
        // texts(main) includes the tab bar. The row list below is read from page(main) alone, and
        // each newline followed by a run of digits, slashes and tildes is removed, so the date
        // lines drop out and only titles and tier labels remain.
        String text = texts(main);
        assertTrue(text, text.contains("Newest\nEnding soon"
                + "\nMembers only\nDiscounts (5)"));
        // Each row: the title, its dates (and the member tier for a tier's promotion).
        assertEquals("Any 2 oolongs, 100 off\nSnacks over 600, 10% off\nAny 3 green or black teas for 900"
                + "\nGold members: teaware over 2000, 5% off\nGold members only", texts(page(main)).replaceAll("\n[0-9/~]+", ""));
        screenshot(main, "promotion-01-newest");

        // Ending first.
        tap(main.getWindow().getDecorView(), "Ending soon");
        // Sorted by end date, the three-for-900 promotion comes first.
        waitFor(() -> texts(page(main)).startsWith("Any 3 green or black teas for 900"));
        assertTrue(drawnContrast(main, "Newest") >= 450 && drawnContrast(main, "Members only") >= 450);
        screenshot(main, "promotion-02-ending");

        // The member tiers' promotions.
        tap(main.getWindow().getDecorView(), "Members only");
        // Members only narrows the count to one: only the Gold members' promotion is left.
        waitFor(() -> texts(main).contains("Discounts (1)"));
        assertEquals("Gold members: teaware over 2000, 5% off\nGold members only", texts(page(main)).replaceAll("\n[0-9/~]+", ""));
        screenshot(main, "promotion-03-member-tiers");

        // Its detail: the tier and the sale pages.
        tap(page(main), "Gold members: teaware over 2000, 5% off");
        final Activity detail = open(nextStarted(main));
        waitFor(() -> texts(detail).contains("Bamboo tea tray"));
        text = texts(detail);
        assertTrue(text, text.contains("Gold members only\nGold members: teaware over 2000, 5% off"));
        assertTrue(text, text.contains("Spend $2000, pay 0.95 of the price\n"));
        assertTrue(text, text.contains("Glass tea cups, set of 4\n$990\n$890"));
        screenshot(detail, "promotion-04-member-tier-detail");
    }

    /** The promotion list's page of the chosen tab (null while the tabs are not there yet). */
    private static View page(Activity activity) {
        // find looks for the ViewPager in the laid-out screen. While it is missing, the loop does
        // not run and the method returns null.
        android.support.v4.view.ViewPager pager = find(layout(activity), android.support.v4.view.ViewPager.class);
        for (int i = 0; pager != null && i < pager.getChildCount(); i++) {
            // A ViewPager places its pages side by side, one page width apart, so the page shown
            // is the child whose left edge is currentItem x width: with item 1 and a width of 480,
            // that is the child at 480. Child order need not follow item order, which is why every
            // child is checked.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void promotionDetailsFromItsPage() throws Exception {
        final Activity detail = promotionPage("Any 2 oolongs, 100 off");
        tap(detail.getWindow().getDecorView(), "Promotion details");
        // The promotion's name, period, rule and description.
        final Activity info = open(nextStarted(detail));
        assertTrue(texts(info), texts(info).contains("Promotion description\nAny 2 oolongs, 100 off\n2025/11/25 00:00 ~ 2027/12/28 21:20"
                + "\nBuy 2, get $100 off\nBuy any two oolong teas or gift boxes and save 100."));
        screenshot(info, "promotion-05-details");
    }

    @Test
    public void promotionBasketOpenedAndClosed() throws Exception {
        final Activity detail = promotionPage("Snacks over 600, 10% off");
        // The rules row's texts and a card's former price read on its white as drawn.
        assertTrue(drawnContrast(detail, "Spend $600, pay 0.9 of the price") >= 450);
        assertTrue(drawnContrast(detail, "$300") >= 450);
        assertTrue(drawnContrast(detail, "Promotion details") >= 450);

        // The tea and cake gift box (1200, over the 600) put in the basket: the bar's saving.
        waitFor(() -> {
            detail.findViewById(R.id.promote_detail_recyclerview).scrollBy(0, 100);
            return withText(layout(detail), "Tea and cake gift box") != null;
        });
        View box = (View) withText(detail, "Tea and cake gift box").getParent();
        box.findViewById(R.id.promote_salepage_add_wording).performClick();
        // 10% of the box's 1200 is 120.
        waitFor(() -> withText(detail, "You save 120") != null);
        assertTrue(drawnContrast(detail, "You save 120") >= 450);

        // The bar's row, then the tab: one tap shows the basket's items on screen, the next hides them.
        View panel = detail.findViewById(R.id.basket_item_layout);
        // Both the calculate row and the switch tab are tried. Each one opens the panel, and a
        // second tap on the same control closes it again.
        for (int toggle : new int[] {R.id.basket_calculate_layout, R.id.basket_switch_layout}) {
            detail.findViewById(toggle).performClick();
            // The panel counts as open once its translationY is back to 0 and the control that was
            // tapped is enabled again.
            waitFor(() -> panel.getTranslationY() == 0 && detail.findViewById(toggle).isEnabled());
            android.graphics.Rect seen = new android.graphics.Rect();
            // Open means wholly on screen: the visible rectangle must be as tall as the panel
            // itself.
            assertTrue(panel.isShown() && panel.getGlobalVisibleRect(seen) && seen.height() == panel.getHeight());
            assertTrue(texts(panel), texts(panel).contains("$1200"));
            screenshot(detail, "promotion-07-basket-open");
            detail.findViewById(toggle).performClick();
            waitFor(() -> !panel.isShown() && detail.findViewById(toggle).isEnabled());
        }

        // The pineapple cakes too: the open basket lists both, each with its picture, price and quantity, and a
        // delete button drawn in blue on the white panel. A tap on the cakes' button takes them out of the list and the saving.
        ((View) withText(layout(detail), "Pineapple cakes, 10 pieces").getParent()).findViewById(R.id.promote_salepage_add_wording).performClick();
        // 1200 + 380 = 1580, and 10% of that is 158.
        waitFor(() -> withText(detail, "You save 158") != null);
        detail.findViewById(R.id.basket_switch_layout).performClick();
        waitFor(() -> panel.getTranslationY() == 0 && detail.findViewById(R.id.basket_switch_layout).isEnabled());
        assertEquals("$380.0\n x1\n$1200.0\n x1", texts(panel));
        assertTrue(drawnContrast(detail, "$380.0") >= 450 && drawnContrast(detail, "$1200.0") >= 450);
        // Two parents up from the price is the cakes' basket row, which holds their picture and
        // delete button.
        View cakes = (View) withText(panel, "$380.0").getParent().getParent();
        View picture = cakes.findViewById(R.id.basket_list_item_pic);
        View delete = cakes.findViewById(R.id.basket_list_item_delete);
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0 && delete.isShown() && delete.getWidth() > 0);
        // The delete button is drawn into its own ARGB_8888 bitmap, and pixel (1, 1) is compared
        // with one exact colour, so any change of tint or alpha fails the check.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(delete.getWidth(), delete.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        delete.draw(new android.graphics.Canvas(drawn));
        assertEquals(0xFF4A6FA5, drawn.getPixel(1, 1));
        screenshot(detail, "promotion-08-basket-two-items");
        touchCentre(detail, delete);
        // After the delete, the saving returns to 120 and only the box's line remains in the
        // panel.
        waitFor(() -> withText(detail, "You save 120") != null && texts(panel).equals("$1200.0\n x1"));
        screenshot(detail, "promotion-09-basket-item-deleted");
    }

    @Test
    @Config(shadows = AppJob.ShadowPushToken.class)
    public void promotionSharedAndItsLinkOpened() throws Exception {
        final Activity detail = promotionPage("Snacks over 600, 10% off");
        detail.findViewById(R.id.promote_share_imagebutton).performClick();
        Intent chooser = nextStarted(detail);
        // The share starts a chooser whose EXTRA_INTENT carries the text: the promotion's title, a
        // newline, then the link. The link holds shop 23556 (the shopId that addToCart sends) and
        // promotion 502.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals("Snacks over 600, 10% off\nhttp://" + server.hostAndPort() + "/ref/23556/promotion/502", text);

        // The link opened on the phone (the app starts again): that promotion's page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(text.split("\n")[1]));
        // The link goes to DeepLinkActivity, found by class name. It starts the welcome screen,
        // which starts main, which starts the promotion, each taken with nextStarted and opened in
        // turn.
        Activity welcome = open(nextStarted(Robolectric.buildActivity(activity("com.torlanix.DeepLinkActivity"), link).setup().get()));
        Activity main = open(nextStarted(welcome));
        final Activity linked = open(nextStarted(main));
        waitFor(() -> texts(linked).contains("Snacks over 600, 10% off\nSpend $600, pay 0.9 of the price"));
        screenshot(linked, "promotion-06-shared-link");
    }

    /** A promotion's page, from the sidebar's promotion list. */
    private static Activity promotionPage(String name) throws Exception {
        final Activity main = startApp();
        sidebar(main, R.string.sidebar_item_promotion);
        waitFor(() -> texts(page(main)).contains(name));
        tap(page(main), name);
        final Activity detail = open(nextStarted(main));
        waitFor(() -> texts(detail).contains("Promotion details"));
        return detail;
    }

    @Test
    public void promotionLiveAndChatroom() throws Exception {
        // The chat server is started and pointSdkHere is called before the app starts. stop() sits
        // in finally, so it runs even when a wait or an assert fails.
        ChatServer chat = new ChatServer();
        chat.start();
        chat.pointSdkHere();
        try {
            // The home page's live banner: promotion 501 is on live.
            final Activity main = startApp();
            waitFor(() -> main.findViewById(R.id.shop_home_v4_live_container) != null
                    && main.findViewById(R.id.shop_home_v4_live_container).isShown());
            main.findViewById(R.id.shop_home_v4_live_container).performClick();

            // Its detail: the live row over the sale pages, the live playing and its chatroom.
            final Activity detail = open(nextStarted(main));
            waitFor(() -> find(detail.getWindow().getDecorView(), LiveTransparentView.class) != null);
            // The media controller belongs to the detail activity. The wait needs a non-null
            // controller, metadata and state, then the live's title and a playing state.
            waitFor(() -> {
                MediaControllerCompat player = MediaControllerCompat.getMediaController(detail);
                return player != null && player.getMetadata() != null && player.getPlaybackState() != null
                        && "Oolong tasting live".equals(player.getMetadata().getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE))
                        && player.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;
            });
            waitFor(() -> texts(detail).contains("Any 2 oolongs, 100 off\nBuy 2, get $100 off")
                    && texts(detail).contains("High mountain oolong 150g\n$800\n$680"));
            // Once the chatroom has loaded its messages, another viewer writes.
            waitFor(() -> detail.findViewById(R.id.livechat_progressbar).getVisibility() == View.GONE);
            // The message is posted only after the chat's spinner has gone, so it follows the
            // loaded messages and must then appear on the detail screen and again on the
            // whole-screen live.
            chat.postAs("Ann", "501", "Is the 150g tin in stock?");
            waitFor(() -> texts(detail).contains("Ann  Is the 150g tin in stock?"));
            screenshot(detail, "live-01-promotion");

            // The live row: the live on the whole screen with its chatroom.
            find(detail.getWindow().getDecorView(), LiveTransparentView.class).performClick();
            final Activity live = open(nextStarted(detail));
            waitFor(() -> texts(live).contains("Ann  Is the 150g tin in stock?"));
            screenshot(live, "live-02-whole-screen");
        } finally {
            chat.stop();
        }
    }

    @Test
    public void reachQuantityPageAndItsRules() throws Exception {
        // Two green teas and a black tea: three for 900.
        addToCart(1003, 10031, 2);
        addToCart(1005, 10051, 1);
        final Activity cart = openCart();
        String text = allTexts(cart);
        assertTrue(text, text.contains("Offers you have reached\nFixed price for a set quantity"
                + "\nPick any three of our green and black teas and pay 900 for the three.\nAny 3 green or black teas for 900"));
        // 450 + 450 + 520 for 900.
        assertTrue(text, text.contains("Reach-quantity offers\n-$520.0"));
        // The set-up cart's 3660 plus the three teas' 1420 makes 5080, and the offer takes 520 of
        // it: 5080 - 520 = 4560.
        assertTrue(text, text.contains("To pay\n$4560.0"));
        screenshot(cart, "reachqty-01-cart");

        // The promotion's page: the cart's teas it counts, its rule and its sale pages.
        tap(scrolledTo(cart, "Any 3 green or black teas for 900"), "Any 3 green or black teas for 900");
        final Activity reach = open(nextStarted(cart));
        waitFor(() -> texts(reach).contains("Ruby black tea 75g"));
        text = texts(reach);
        assertTrue(text, text.contains("Any 3 green or black teas for 900\n\u2022 Any 3 green or black teas for 900"));
        assertTrue(text, text.contains("Jasmine green tea bags\n$220\n$260"));
        screenshot(reach, "reachqty-02-page");
        // Beside the sold-out jasmine tea, the spring green tea's tile shows its title and its button, which adds it.
        View spring = withText(reach, "Spring green tea 100g");
        // The add button is looked up in the title's parent tile, so it is the spring green tea's
        // own button.
        View add = ((View) spring.getParent()).findViewById(R.id.shoppingcart_reachqty_add_shoppingcart);
        assertTrue(spring.getHeight() + " / " + add.getHeight(), spring.getHeight() > 0 && add.getHeight() > 0);
        assertTrue(backAndTextContrast(add)[1] >= 450);
        add.performClick();
        // The spring green tea is SKU 10031, the one added twice above, so one tap takes the
        // server's cart line from 2 to 3.
        waitFor(() -> server.state.cart("member:1").get(10031L).get("Qty").getAsInt() == 3);

        // Its rule page.
        reach.findViewById(R.id.shoppingcart_pomote_notice).performClick();
        final Activity rule = open(nextStarted(reach));
        waitFor(() -> texts(rule).contains("Pick any three of our green and black teas and pay 900 for the three."));
        screenshot(rule, "reachqty-03-rule");
    }

    @Test
    public void freeGiftPromotionAndAGiftsPage() throws Exception {
        // The cart's clay teapot (2400) meets the teaware free-gift promotion; its row opens its detail.
        // A bamboo tray too: the Gold members' promotion is not for the member (Silver), so her cart does not list it.
        addToCart(1012, 10121, 1);
        final Activity cart = openCart();
        assertTrue(allTexts(cart), allTexts(cart).contains("Teaware over 2000, free tea cookies\nFree gift: Tea cookies 200g")
                && !allTexts(cart).contains("Gold members"));
        tap(scrolledTo(cart, "Teaware over 2000, free tea cookies"), "Teaware over 2000, free tea cookies");
        final Activity detail = open(nextStarted(cart));
        // The promotion, its gift for a spend of 2000 and the sale pages it counts.
        waitFor(() -> texts(detail).contains("Bamboo tea tray"));
        String text = texts(detail);
        assertTrue(text, text.contains("Free gift with your order\nTeaware over 2000, free tea cookies\n"));
        assertTrue(text, text.contains("Spend 2000 on teapots, cups or trays and get a box of tea cookies."
                + "\nSpend the amount shown on the products below to get the matching gift, while stocks last.\nGift total price: $2000.0"));
        assertTrue(text, text.contains("Products in this offer\nClay teapot 200ml"));
        assertTrue(drawnContrast(detail, "Products in this offer") >= 450);
        screenshot(detail, "freegift-01-promotion");

        // The gift's own page: its pictures, title and description.
        android.widget.GridView gifts = detail.findViewById(R.id.promotion_detail_freegift_header_grid);
        // performItemClick calls the grid's item listener for position 0, as a tap on the first
        // gift would.
        gifts.performItemClick(gifts.getChildAt(0), 0, gifts.getItemIdAtPosition(0));
        final Activity gift = open(nextStarted(detail));
        waitFor(() -> texts(gift).contains("Tea cookies 200g"));
        assertTrue(texts(gift), texts(gift).contains("1/1\nTea cookies 200g\n\u2022 Oolong butter cookies"));
        screenshot(gift, "freegift-02-gift");
    }

    @Test
    public void goldMembersTierPromotionInTheCartAndTheOrder() throws Exception {
        // A Gold member (21500 spent this year) logged in on this device: two sets of glass cups and a
        // bamboo tray (3130), over the 2000 of the Gold members' 5% off.
        loggedIn("0966777888", "gold2026");
        // This Gold member is member 5, so the cart and orders cleared here, and the order read at
        // the end, are member:5's.
        server.state.cart("member:5").clear();
        server.state.orders("member:5").clear();
        // addToCart with a phone fills that member's cart. The two cup sets and the tray together
        // make the 3130 that the comment gives.
        addToCart("0966777888", 1007, 10071, 2);
        addToCart("0966777888", 1012, 10121, 1);
        final Activity cart = openCart();
        String text = allTexts(cart);
        // Its row reached, Gold's: the rule, the title once, the discount; 5% of 3130 off To pay, on the Gold members' row.
        assertTrue(text, text.contains("Offers you have reached\nGold members only\nGold members spending 2000 on glass cups or tea trays get 5% off them."
                + "\nGold members: teaware over 2000, 5% off\n5% off\n"));
        // 5% of 3130 is 156.5, shown as 157, and 3130 - 157 = 2973.
        assertTrue(text, text.contains("Items total\n$3130.0\nGold member discount\n-$157.0\n2 item(s)\nTo pay\n$2973.0"));
        scrolledTo(cart, "Offers you have reached");
        screenshot(cart, "tier-01-gold-member");
        // The row's background lies behind its texts, which read on it at 4.5:1 or more.
        String condition = "Gold members spending 2000 on glass cups or tea trays get 5% off them.";
        assertTrue(drawnContrast(cart, condition) >= 450);
        int[] band = new int[2], shown = new int[2];
        View background = cart.findViewById(R.id.background_layout);
        background.getLocationInWindow(band);
        withText(cart, condition).getLocationInWindow(shown);
        // The condition text's top and bottom must both lie within the window span of the
        // background band.
        assertTrue(shown[1] >= band[1] && shown[1] + withText(cart, condition).getHeight() <= band[1] + background.getHeight());
        // Paid: the checkout and the order recorded take it off too.
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        waitFor(() -> texts(cart).contains("Pick up in store, free"));
        assertTrue(texts(cart), texts(cart).contains("Total 2 item(s)\n$2973.0"));
        cart.findViewById(R.id.shoppingcart_shipping_bottom).performClick();
        waitFor(() -> find(cart.getWindow().getDecorView(), android.webkit.WebView.class) != null);
        // The recorded order for member 5 carries the same 2973 that the checkout showed.
        assertEquals(2973.0, server.state.orders("member:5").get(0).get("Total").getAsDouble(), 0);
    }

    @Test
    public void eCouponAndBuyExtraInTheCart() throws Exception {
        // A roasted oolong (560) alone; the member holds 50 off (from 500) and 120 off (from 1000).
        server.state.cart("member:1").clear();
        addToCart(1002, 10021, 1);
        // Coupons 401 and 405 are given to member 1 on the server before the cart opens, so the
        // cart and the coupon screen both find them.
        server.state.takeCoupon("member:1", 401);
        server.state.takeCoupon("member:1", 405);
        // The shop caps the 50 off at 7% (0.07, which times 100 is 7.000000000000001): 7% of 560 is 39.2, so it takes 39 off.
        com.torlanix.stubserver.Json.byId(server.data.list("coupons", "ecoupons"), "Id", 401).addProperty("MaxDiscount", 0.07);
        final Activity cart = openCart();

        // Under the add-ons' threshold, the add-on list tells what is missing, with a link to the home page (no add
        // buttons yet); the shop's other extras are their own list.
        View addOns = parent(scrolledTo(cart, "Add a little extra"), com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraView2.class);
        // The add-on threshold of 1000, less the line's 560, gives Spend $440.0 more.
        assertTrue(texts(addOns), texts(addOns).startsWith("Add a little extra\nTea cookies 200g") && texts(addOns).endsWith("Pineapple cakes, 10 pieces\n$380\nSpend $440.0 more\nBack to the home page"));
        assertEquals(View.GONE, addOns.findViewById(R.id.sale_page_add_cart).getVisibility());
        View extras = parent(scrolledTo(cart, "You may also like"), com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraView.class);
        assertTrue(texts(extras), texts(extras).contains("Spring green tea 100g") && !texts(extras).contains("Pineapple"));
        // The list is scrolled to its last adapter position, so the screenshot shows the end of
        // the cart.
        findList(cart.getWindow().getDecorView()).scrollToPosition(findList(cart.getWindow().getDecorView()).getAdapter().getItemCount() - 1);
        screenshot(cart, "extra-01-buy-extra");

        // The e-coupon row (the member holds "50 off any order") opens the member's online coupons.
        scrolledTo(cart, "Use no e-coupon");
        tap(cart.getWindow().getDecorView(), "Use no e-coupon");
        Intent toCoupons = nextStarted(cart);
        assertEquals("com.torlanix.module.coupon.ui.use.online.CouponOnlineUseActivity", activityClass(toCoupons).getName());
        // The same pause, open, stop order as for the delivery options screen, so the cart goes to
        // the background as it would on a device.
        cartScreen.pause();
        final Activity coupons = open(toCoupons);
        cartScreen.stop();
        // Under the usable coupons' heading, the member's 50 off.
        waitFor(() -> texts(coupons).contains("Coupons you can use\nCoupon\n50"));
        // Under the unusable ones' heading, the 120 off from 1000, with its reason.
        assertTrue(texts(coupons), texts(coupons).contains("Coupons you cannot use\n120\nSpend at least $1,000 to use this coupon"));
        screenshot(coupons, "extra-02-e-coupons");
        // The coupons' amounts and the reason one can't be used read at 4.5:1 or more.
        for (String shown : new String[] {"50", "120", "Spend at least $1,000 to use this coupon"}) {
            assertTrue(shown, drawnContrast(coupons, shown) >= 450);
        }

        // The coupon picked: the cart, recalculated with it, shows it and takes off its capped 39.
        assertTrue(allTexts(cart), allTexts(cart).contains("E-coupon\n-$0.0\n1 item(s)\nTo pay\n$560.0"));
        // The check just above runs while the coupon screen is open: the cart shows no e-coupon
        // discount yet. The usable coupon is found by walking up from its 50 to its
        // CouponUsableItemView.
        parent(withText(coupons, "50"), com.torlanix.module.coupon.ui.use.online.view.CouponUsableItemView.class).performClick();
        coupons.findViewById(R.id.coupon_online_use_submit_button).performClick();
        assertTrue(coupons.isFinishing());
        cartScreen.restart().resume();
        waitFor(() -> allTexts(cart).contains("E-coupon: 50.0 off"));
        String text = allTexts(cart);
        // Its row: the coupon's own maximum discount (7%, with one decimal as a round cap always read) and the discount taken.
        assertTrue(text, text.contains("Max discount 7.0%, E-coupon discount $39.0"));
        // 560 - 39 = 521.
        assertTrue(text, text.contains("E-coupon\n-$39.0\n1 item(s)\nTo pay\n$521.0"));
        scrolledTo(cart, "E-coupon: 50.0 off");
        screenshot(cart, "extra-03-e-coupon-chosen");
        // On a phone 360dp wide, its two texts stand apart within the row and each shows whole.
        View decor = cart.getWindow().getDecorView();
        withText(cart, "E-coupon: 50.0 off").requestLayout(); // its row measured again, at the new width
        // The decor view is measured and laid out at exactly 360 by 800 pixels. The requestLayout
        // above makes the coupon row measure again instead of keeping its old size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 360, 800);
        android.graphics.Rect use = new android.graphics.Rect(), discount = new android.graphics.Rect();
        for (android.graphics.Rect shown : new android.graphics.Rect[] {use, discount}) {
            // The first pass fills use and the second fills discount. Each title must sit within
            // its row's padding, its text layout must fit its height, and its last line must show
            // no ellipsis.
            android.widget.TextView title = (android.widget.TextView) withText(cart, shown == use ? "E-coupon: 50.0 off" : "Max discount 7.0%, E-coupon discount $39.0");
            View row = (View) title.getParent();
            shown.set(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
            assertTrue(shown + " in " + row.getWidth() + "x" + row.getHeight(), shown.left >= row.getPaddingLeft() && shown.right <= row.getWidth() - row.getPaddingRight()
                    && title.getLayout().getHeight() <= title.getHeight() - title.getTotalPaddingTop() - title.getTotalPaddingBottom() && title.getLayout().getEllipsisCount(title.getLineCount() - 1) == 0);
        }
        // Both rectangles come from each title's position in its own parent, and they must not
        // overlap.
        assertTrue(use + " " + discount, !android.graphics.Rect.intersects(use, discount));

        // Paid with the coupon and the member's 200 points: My coupons no longer lists the coupon, its history lists it as used,
        // the loyalty page has no points left.
        scrolledTo(cart, "Use 200 of your 200 points").performClick();
        // 521 less the 200 points is 321.
        waitFor(() -> recalculated(cart, "To pay\n$321.0"));
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        waitFor(() -> texts(cart).contains("Pick up in store, free"));
        // The checkout: the subtotal with both off, home delivery's 80 on top.
        assertTrue(texts(cart), texts(cart).contains("Subtotal\n$321.0") && texts(cart).contains("Total 1 item(s)\n$401.0"));
        // Total 401 is 321 plus the 80 that home delivery adds below 1000. The shipping bottom
        // then places the order.
        cart.findViewById(R.id.shoppingcart_shipping_bottom).performClick();
        waitFor(() -> find(cart.getWindow().getDecorView(), android.webkit.WebView.class) != null);
        assertEquals(401.0, server.state.orders("member:1").get(0).get("Total").getAsDouble(), 0);
        // The shop's links to My coupons and to the loyalty page (DeepLinkResolver's navigators).
        com.torlanix.module.base.link.NavigatorHelper.createMyCouponNavigator().navigate(cart);
        final Activity mine = open(nextStarted(cart));
        // My coupons still lists the 120 coupon. The one that needs 500 must be gone.
        waitFor(() -> allTexts(mine).contains("120\nCoupon\nSpend $1,000 to use"));
        assertTrue(allTexts(mine), !allTexts(mine).contains("Spend $500 to use"));
        screenshot(mine, "extra-04-my-coupons");
        // The coupon history is reached through the options menu item on My coupons.
        shadowOf(mine).clickMenuItem(R.id.coupon_action_history);
        final Activity history = open(nextStarted(mine));
        waitFor(() -> withText(history, "50 off any order") != null);
        assertNotNull(texts(history), withText(history, "Used in the app"));
        screenshot(history, "extra-05-coupon-used");
        com.torlanix.module.base.link.NavigatorHelper.createMemberZoneLoyaltyPointNavigator().navigate(cart);
        final Activity loyalty = open(nextStarted(cart));
        // The loyalty page's points-used line names the recorded order's Id.
        waitFor(() -> texts(loyalty).contains("Points used\nOrder " + server.state.orders("member:1").get(0).get("Id").getAsString()));
        assertEquals("0.0", ((android.widget.TextView) loyalty.findViewById(R.id.total_member_loyalty_point)).getText().toString());
        screenshot(loyalty, "extra-06-points-used");
    }

    @Test
    public void addOnTaggedThenListedApartUnderItsThreshold() throws Exception {
        // Two sets of glass cups (1780): over the 1000 that the shop's add-ons and free home delivery take.
        server.state.cart("member:1").clear();
        addToCart(1007, 10071, 2);
        Activity main = startApp();
        // openCart with true also waits for both buy-extra requests, since this cart has items to
        // count.
        final Activity cart = openCart(main, true);
        // Each list once: the add-ons over their threshold, the shop's other extras.
        View addOns = parent(scrolledTo(cart, "Add a little extra"), com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraView2.class);
        assertTrue(texts(addOns), texts(addOns).startsWith("Add a little extra\nTea cookies 200g") && texts(addOns).endsWith("Pineapple cakes, 10 pieces\n$380\nAdd-ons for orders over $1000.0"));
        View extras = parent(scrolledTo(cart, "You may also like"), com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraView.class);
        assertTrue(texts(extras), texts(extras).contains("Spring green tea 100g") && !texts(extras).contains("Pineapple"));
        // Pineapple cakes from the cart's add-on list, by a touch on their tile's add button (readable, also pressed):
        // their row is tagged with the threshold.
        View add = parent(scrolledTo(cart, "Pineapple cakes, 10 pieces"), com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.SalePageItemView2.class)
                .findViewById(R.id.sale_page_add_cart);
        assertReadsAlsoPressed(add);
        touchCentre(cart, add);
        // The tapped add-on comes back as its own cart line, at 1 x 380 and tagged with the 1000
        // threshold.
        waitFor(() -> allTexts(cart).contains("Pineapple cakes, 10 pieces\n10 pieces\n1\n$380.0\nAdd-on with orders over $1000.0"));
        screenshot(cart, "addon-01-tagged");

        // One set of cups (890): the cakes listed apart and left out of To pay; the shipping row tells what is left for free delivery.
        row(cart, "Glass tea cups, set of 4").findViewById(R.id.btn_sku_reduce).performClick();
        // One set is 890, 110 under the add-on threshold of 1000. The cakes move under Add-on not
        // unlocked, and To pay counts only the 890.
        waitFor(() -> recalculated(cart, "Add-on not unlocked\nPineapple cakes, 10 pieces\n10 pieces\n1\nAdd-on with orders over $1000.0"
                + "\nSpend $1000.0 to buy this add-on"));
        String text = allTexts(cart);
        assertTrue(text, text.contains("Spend another $110.0\nto get free shipping by Home delivery on this order"));
        assertTrue(text, text.contains("Items total\n$890.0\n1 item(s)\nTo pay\n$890.0"));
        // The add-on list tells what the rest of the cart lacks.
        assertTrue(text, text.contains("Spend $110.0 more"));
        scrolledTo(cart, "Add-on not unlocked");
        screenshot(cart, "addon-02-listed-apart");

        // The cups paid: the cakes, not in the order, are still in the cart.
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        waitFor(() -> texts(cart).contains("Pick up in store, free"));
        cart.findViewById(R.id.shoppingcart_shipping_bottom).performClick();
        waitFor(() -> find(cart.getWindow().getDecorView(), android.webkit.WebView.class) != null);
        // The cart is opened again from the same main screen. false skips the buy-extra wait,
        // because the lists are asked for only for a cart of 1 to 49 items, and this cart counts
        // 0.
        final Activity again = openCart(main, false);
        assertTrue(allTexts(again), allTexts(again).contains("Add-on not unlocked\nPineapple cakes, 10 pieces\n10 pieces\n1\n"));
        // The points row, which can't be ticked with no points to use, still reads.
        scrolledTo(again, "Use 0 of your 200 points");
        assertTrue(drawnContrast(again, "Use 0 of your 200 points") >= 450);
        // Only the cakes listed apart: To pay below "0 item(s)".
        int[] pay = new int[2], count = new int[2];
        scrolledTo(again, "To pay").getLocationOnScreen(pay);
        again.findViewById(R.id.summary_salepage_count).getLocationOnScreen(count);
        // The item count row must end at or above the top of To pay.
        assertTrue(count[1] + " + " + again.findViewById(R.id.summary_salepage_count).getHeight() + " > " + pay[1],
                count[1] + again.findViewById(R.id.summary_salepage_count).getHeight() <= pay[1]);
        screenshot(again, "addon-03-after-pay");
    }

    // ---- on a screen ----

    /** The cart row whose title is the given text, scrolled into view. */
    private static View row(Activity activity, String title) {
        // parent walks up from the title to the cart's SalePageItemView, so the caller can look up
        // that line's own buttons.
        return parent(scrolledTo(activity, title), com.torlanix.module.shoppingcart.ui.SalePageItemView.class);
    }

    /** The view of the list that shows the text, scrolled into view. */
    private static View scrolledTo(Activity activity, String text) {
        // Steps through every adapter position, scrolling and laying out each time, because the
        // RecyclerView builds only the rows on screen. The first view showing the text is
        // returned.
        android.support.v7.widget.RecyclerView list = findList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(activity);
            View found = withText(list, text);
            if (found != null) {
                return found;
            }
        }
        // If no position shows the text, the error lists every text on the screen.
        throw new AssertionError("no " + text + " in\n" + texts(activity));
    }

    /**
     * Whether the cart, its spinner gone, shows the text. The list is scrolled through only then: a
     * points row bound again while the cart is recalculated sets its box back, which sends the old choice.
     */
    private static boolean recalculated(Activity cart, String text) {
        return cart.findViewById(R.id.shoppingcart_progressbar_view).getVisibility() != View.VISIBLE
                && allTexts(cart).contains(text);
    }

    /**
     * Walks up until a view of the given type. The caller must know one encloses the view: past
     * the window's root, the parent is no longer a View and the cast throws.
     */
    private static View parent(View view, Class<?> type) {
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether the amount stands on the label's line, right of it. */
    private static boolean beside(Activity activity, String label, String amount) {
        // The middles must be exactly equal, and the label must end before the amount begins.
        View left = withText(activity, label), right = withText(activity, amount);
        return middle(left) == middle(right) && left.getRight() < right.getLeft();
    }

    /** The height in the window of the view's middle. */
    private static int middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window y plus half the height, using integer division: a view at 100 that is 41px high
        // has its middle at 120.
        return at[1] + view.getHeight() / 2;
    }

    /** Whether the view, of a real height, is drawn whole on the 480x800 screen: inside each view that holds it. */
    private static boolean shownWhole(View view) {
        int[] at = new int[2], in = new int[2];
        view.getLocationInWindow(at);
        // Checks only the vertical span, against every ancestor up to the root. For example, a
        // 50px view at y 780 inside an 800px-high holder ends at 830, so it is not whole.
        for (View holder = view; holder != null; holder = holder.getParent() instanceof View ? (View) holder.getParent() : null) {
            holder.getLocationInWindow(in);
            if (at[1] < in[1] || at[1] + view.getHeight() > in[1] + holder.getHeight()) {
                return false;
            }
        }
        // A view of zero height fits everywhere, so it is excluded here.
        return view.getHeight() > 0;
    }

    /** The view's centre on the screen. */
    private static android.graphics.Point centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Point(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** Whether the radio button of the row that shows the text is checked. */
    private static boolean checked(Activity activity, String text) {
        View row = withText(activity.getWindow().getDecorView(), text);
        // From the row's text upwards, the first ancestor that contains any RadioButton decides.
        // The result is false when none turns up below the root.
        for (View v = row; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
            android.widget.RadioButton radio = find(v, android.widget.RadioButton.class);
            if (radio != null) {
                return radio.isChecked();
            }
        }
        return false;
    }

    // ---- from the start ----

    /** The cart's checkout, then its pay button: the pay page, once it has loaded the pay page the server gave. */
    private static android.webkit.WebView pay(Activity cart) throws Exception {
        // Used on a cart that openCart returned. The wait needs both the WebView and a URL on its
        // shadow, so callers can read getLastLoadedUrl at once.
        cart.findViewById(R.id.shopping_cart_bottom).performClick();
        waitFor(() -> texts(cart).contains("Pick up in store, free"));
        tap(cart.getWindow().getDecorView(), "Checkout");
        waitFor(() -> find(cart.getWindow().getDecorView(), android.webkit.WebView.class) != null
                && shadowOf(find(cart.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl() != null);
        return find(cart.getWindow().getDecorView(), android.webkit.WebView.class);
    }

    /** The product's page from the main screen's All products, its button tapped (and the option picked in its SKU dialog). */
    private static Activity fromItsPage(Activity main, String title, String option, int button) throws Exception {
        clickText(main.findViewById(R.id.shop_home_slidingtab), "All products");
        View pages = main.findViewById(R.id.shop_main_pager);
        waitFor(() -> { layout(main); return withText(pages, title) != null; });
        tap(pages, title);
        Activity product = open(nextStarted(main));
        waitFor(() -> { layout(product); return withText(product, title) != null; });
        // from records the server log's size before the click, so requested(from, ...) looks only
        // at the InsertItem this tap causes and not at one from an earlier call.
        int from = server.log.size();
        product.findViewById(button).performClick();
        if (option != null) {
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option) != null);
            View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            tap(sku, option);
            sku.findViewById(R.id.layout_product_sku_confirm_btn).performClick();
        }
        waitFor(() -> requested(from, "InsertItem"));
        return product;
    }

    /**
     * Controller of the cart that openCart opened last. Tests use it to pause, stop, restart and
     * resume the cart around the screens it starts. It is an instance field, so each test holds
     * its own.
     */
    private ActivityController<? extends Activity> cartScreen;

    /** The main screen's toolbar cart button. */
    private Activity openCart() throws Exception {
        return openCart(startApp(), true);
    }

    /** The main screen's cart, with its buy-extra lists (which a cart of 1 to 49 items asks for) or without. */
    private Activity openCart(Activity main, boolean lists) throws Exception {
        View button = main.findViewById(R.id.shoppingcart_button);
        assertNotNull("cart button", button);
        // from is taken before the click, so the buy-extra wait looks only at requests made after
        // this opening began.
        int from = server.log.size();
        button.performClick();
        Intent toCart = nextStarted(main);
        // The cart is built through a controller rather than opened, and that controller is kept
        // in cartScreen.
        cartScreen = Robolectric.buildActivity(activityClass(toCart), toCart).setup();
        final Activity cart = cartScreen.get();
        waitFor(() -> {
            android.support.v7.widget.RecyclerView list = cart.findViewById(R.id.shoppingcart_recycler_view);
            // Its spinner gone: the recalculated cart is shown.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && cart.findViewById(R.id.shoppingcart_progressbar_view).getVisibility() != View.VISIBLE;
        });
        // The buy-extra rows come after the cart: a user taps once the screen has stopped changing.
        waitFor(() -> !lists || requested(from, "GetBuyExtra/") && requested(from, "GetThresholdBuyExtra/"));
        // Single-element arrays let the lambda keep the last text it saw and the time that text
        // changed. The wait ends once the text has stayed the same for over 500ms: a change at
        // 1000ms lets it end at the first check after 1500ms.
        final String[] shown = {""};
        final long[] since = {0};
        waitFor(() -> {
            String now = allTexts(cart);
            if (!now.equals(shown[0])) {
                shown[0] = now;
                since[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - since[0] > 500;
        });
        return cart;
    }

    /** The member logged in on this device earlier (the app keeps the server's login cookie and its login type). */
    private static void loggedIn(String phone, String password) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The login goes through the app's own HTTP client, so its cookie jar keeps the auth
        // cookie the server sets. Country code 886 is also the code addToCart looks members up by.
        okhttp3.Response login = ((com.torlanix.TorlaNixApp) app).httpClient.newCall(new okhttp3.Request.Builder()
                .url(server.url() + "WebAPI/AuthV3/LoginNineYiMember")
                .post(new okhttp3.FormBody.Builder().add("countryCode", "886").add("cellPhone", phone)
                        .add("password", password).build()).build()).execute();
        // Only the cookie is needed, so the response is closed without reading its body.
        login.close();
        // The app also reads its stored login type, so the cookie alone does not make it treat the
        // member as logged in.
        new LoginTypePrefs(app).setLoginType(LoginType.Torlanix);
    }

    /**
     * Fills the cart of the member that start() logs in.
     */
    private void addToCart(int salePageId, int skuId, int qty) throws IOException {
        addToCart("0912345678", salePageId, skuId, qty);
    }

    private void addToCart(String phone, int salePageId, int skuId, int qty) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "webapi/ShoppingCartV4/InsertItem").openConnection();
        c.setRequestMethod("POST");
        // The auth cookie comes from server.state.login for the member with that phone, not from
        // the app's cookie jar, so any member's cart can be filled without the app.
        c.setRequestProperty("Cookie", "auth=" + server.state.login(server.state.memberByPhone("886", phone)));
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("shopId=23556&salePageId=" + salePageId + "&saleProductSKUId=" + skuId + "&qty=" + qty)
                    .getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 answer fails the set-up at once. Closing the input stream ends the exchange.
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
