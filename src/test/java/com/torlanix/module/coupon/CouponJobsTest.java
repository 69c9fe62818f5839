package com.torlanix.module.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.torlanix.AppJob;
import com.torlanix.R;
import com.torlanix.module.coupon.ui.ticket.CollectedTicketView;
import com.torlanix.module.coupon.ui.ticket.InvalidTicketView;
import com.torlanix.module.coupon.ui.ticket.NotEnoughPointTicketView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The coupon part's jobs, each from the app's start (welcome page, main screen, sidebar) against
 * the replacement server.
 */
public class CouponJobsTest extends AppJob {

    @Test
    public void couponListDetailAndTaking() throws Exception {
        final Activity main = openMain();
        // A new install's prompt: the first-download coupon (404).
        waitFor(() -> dialogShows("Get a $80 e-coupon"));
        screenshot(dialogWith("Get a $80 e-coupon").getWindow().getDecorView(), "coupon-00-first-download-prompt");
        dialogWith("Get a $80 e-coupon").findViewById(android.R.id.button2).performClick();
        sidebar(main, R.string.sidebar_item_ecoupon);
        // The shop's coupons that can be taken now: 50 off (401), the store tasting (403, 2 in all)
        // and the code coupon (405); the summer one is over, the first-download one is not listed,
        // nor 100 off for points (402, the point exchange's). The menu shows no coupon area item.
        waitFor(() -> withText(main, "Spend $500 to use") != null);
        String list = allTexts(main);
        assertTrue(list, list.contains("50\nCoupon\nSpend $500 to use"));
        assertTrue(list, !list.contains("Spend $800 to use") && !list.contains("Spend $300 to use"));
        assertTrue(!couponAreaShown(main));
        screenshot(main, "coupon-01-list");

        // A coupon's detail, with its limit: 10% of an order of $500 or more.
        clickText(main, "Spend $500 to use");
        final Activity detail = open(nextStarted(main));
        waitFor(() -> withText(detail, "50 off any order") != null);
        assertNotNull(withText(detail, "Orders of $500 or more, at most 10% off"));
        screenshot(detail, "coupon-02-detail");
        detail.finish();

        // Taking it asks for the login first; after the login the list takes it.
        takeButton(main, "Spend $500 to use").performClick();
        confirm();
        logInOn(open(nextStarted(main)), "0912345678", "tea12345");
        mainController.pause().resume();
        waitFor(() -> takeButton(main, "Spend $500 to use").getVisibility() == View.GONE);
        screenshot(main, "coupon-03-taken");
        // Its detail now has no action: no empty button bar.
        clickText(main, "Spend $500 to use");
        final Activity taken = open(nextStarted(main));
        waitFor(() -> withText(taken, "50 off any order") != null);
        assertEquals(0, layout(taken).findViewById(R.id.detail_button_container).getHeight());
        // It shows the number the member's coupon was given.
        assertTrue(texts(taken), texts(taken).matches("(?s).*Coupon code\nC401-\\d+\n.*"));
        screenshot(taken, "coupon-03-taken-detail");
        taken.finish();

        // Taken meanwhile on another device: the server's answer, then the list shows it taken.
        server.state.takeCoupon(member("0912345678"), 405);
        takeButton(main, "Spend $1,000 to use").performClick();
        waitFor(() -> dialogSays("You have taken this coupon already."));
        screenshot(main, "coupon-04-already-taken");
        confirm();
        waitFor(() -> card(main, "Spend $1,000 to use") instanceof CollectedTicketView);

        // The last store tastings taken by others meanwhile: the server's answer, then sold out.
        server.state.takeCoupon("member:7", 403);
        server.state.takeCoupon("member:8", 403);
        takeButton(main, "Spend $1 to use").performClick();
        waitFor(() -> dialogSays("All coupons have been taken."));
        screenshot(main, "coupon-05-gone");
        confirm();
        waitFor(() -> card(main, "Spend $1 to use") instanceof InvalidTicketView);
        assertTrue(allTexts(main).contains("All taken"));
        screenshot(main, "coupon-06-list-after");
    }

    @Test
    public void couponCollectedInItsDetail() throws Exception {
        final Activity main = openMain();
        clickDialog(DialogInterface.BUTTON_NEGATIVE); // the new install's coupon prompt put away
        sidebar(main, R.string.sidebar_item_ecoupon);
        waitFor(() -> withText(main, "Spend $500 to use") != null);
        clickText(main, "Spend $500 to use");
        Intent toDetail = nextStarted(main);
        ActivityController<? extends Activity> detail = Robolectric.buildActivity(activityClass(toDetail), toDetail).setup();
        waitFor(() -> withText(detail.get(), "50 off any order") != null);
        // Collecting asks for the login first, then the detail collects it: no action is left.
        clickText(detail.get(), detail.get().getString(R.string.detail_action_collect));
        confirm();
        logInOn(open(nextStarted(detail.get())), "0922333444", "store1234");
        detail.pause().resume();
        waitFor(() -> withText(detail.get(), "Use by 2027/12/28") != null);
        assertEquals(0, layout(detail.get()).findViewById(R.id.detail_button_container).getHeight());
        screenshot(detail.get(), "coupon-07-collected-in-detail");
    }

    @Test
    public void myCouponsUseAtAStoreAndTheHistory() throws Exception {
        // Earlier the member took 100 off (402), the summer 30 off (406, its use has ended) and was
        // given the birthday tea set (407).
        server.state.takeCoupon(member("0912345678"), 402);
        server.state.takeCoupon(member("0912345678"), 406);
        server.state.takeCoupon(member("0912345678"), 407);

        // My coupons, from the shop's link; a code typed in asks for the login first.
        final Activity mine = openLink("https://mall.example/ref/23556/MyECoupon");
        waitFor(() -> withText(mine, "Take") != null);
        ((EditText) mine.findViewById(R.id.ecoupon_keyin_input)).setText("TEA2026");
        clickText(mine, "Take");
        confirm();
        logInOn(open(nextStarted(mine)), "0912345678", "tea12345");
        linkController.pause().resume();
        waitFor(() -> withText(mine, "Birthday coupon") != null);
        String list = allTexts(mine);
        assertTrue(list, list.contains("100\nCoupon\nSpend $800 to use") && !list.contains("Spend $300 to use"));
        assertTrue(!couponAreaShown(mine));
        screenshot(mine, "coupon-11-my-coupons");

        // The birthday coupon used at a store: its detail, the confirmation, its code and barcode.
        clickText(mine, "Birthday coupon");
        final Activity detail = open(nextStarted(mine));
        waitFor(() -> withText(detail, "Use in store") != null);
        screenshot(detail, "coupon-12-detail-use-at-store");
        clickText(detail, "Use in store");
        confirm();
        final Activity offline = open(nextStarted(detail));
        String code = "";
        for (com.google.gson.JsonObject taken : server.state.coupons(member("0912345678"))) {
            if (taken.get("ECouponId").getAsInt() == 407) {
                code = taken.get("Code").getAsString();
            }
        }
        final String birthdayCode = code;
        waitFor(() -> withText(offline, birthdayCode) != null);
        waitFor(() -> offline.findViewById(R.id.coupon_offline_barcode).getVisibility() == View.VISIBLE);
        screenshot(offline, "coupon-13-offline-use");

        // The history lists it as used at a store; its row shows the code again.
        shadowOf(mine).clickMenuItem(R.id.coupon_action_history);
        final Activity history = open(nextStarted(mine));
        waitFor(() -> withText(history, "Birthday tea set") != null);
        assertNotNull(withText(history, "Used in store"));
        assertNotNull(withText(history, "Summer 30 off"));
        assertNotNull(withText(history, history.getString(R.string.coupon_history_expired)));
        screenshot(history, "coupon-14-history");
        clickText(history, "Birthday tea set");
        final Activity again = open(nextStarted(history));
        waitFor(() -> withText(again, birthdayCode) != null);
        assertTrue(texts(again), texts(again).contains("at Store"));
        screenshot(again, "coupon-15-history-offline");
    }

    @Test
    public void storeCouponTakenAndUsedFromItsDetail() throws Exception {
        final Activity main = startApp();
        clickDialog(DialogInterface.BUTTON_NEGATIVE); // the new install's coupon prompt put away
        sidebar(main, R.string.sidebar_item_couponlist);
        // The shop's store coupons with their days of use (the one teaware coupon not yet taken by
        // anyone); a guest opens one, which offers to take it.
        waitFor(() -> withText(main, "Free refill") != null);
        assertTrue(allTexts(main).contains("Free refill\nCoupons in all: 50\nValid from 2025/11/24 to 2027/12/28\n10% off teaware"));
        clickText(main, "Free refill");
        Intent toDetail = nextStarted(main);
        ActivityController<? extends Activity> detail = Robolectric.buildActivity(activityClass(toDetail), toDetail).setup();
        waitFor(() -> withText(detail.get(), "Get coupon") != null);
        screenshot(detail.get(), "coupon-61-store-coupon-guest");

        // Taking it asks for the login; back on the detail it is taken. Then used with the store
        // staff: its barcode and code, and its ten minutes.
        clickText(detail.get(), "Get coupon");
        logInOn(open(nextStarted(detail.get())), "0912345678", "tea12345");
        detail.pause().resume();
        waitFor(() -> withText(detail.get(), "Use coupon") != null);
        screenshot(detail.get(), "coupon-62-store-coupon-taken");
        clickText(detail.get(), "Use coupon");
        confirm();
        final Activity using = open(nextStarted(detail.get()));
        String code = server.state.coupons("store:" + member("0912345678")).get(0).get("Code").getAsString();
        waitFor(() -> withText(using, code) != null);
        assertTrue(texts(using), texts(using).contains("Store coupon code\n" + code) && texts(using).endsWith("Back\nDone"));
        assertNotNull(find(using.findViewById(R.id.coupon_using_desc_layout), com.torlanix.ui.CountDownView.class));
        screenshot(using, "coupon-63-store-coupon-using");
        // Done with the staff: the used coupon's detail shows its code again.
        using.findViewById(R.id.coupon_using_completed_btn).performClick();
        confirm();
        detail.pause().resume();
        clickText(detail.get(), "View coupon");
        final Activity again = open(nextStarted(detail.get()));
        waitFor(() -> withText(again, code) != null);

        // A FamiPort coupon: its code, and how to print it at the kiosk under the shop's button.
        clickText(main, "Free pineapple cake");
        final Activity famiport = open(nextStarted(main));
        clickText(famiport, "Get coupon");
        clickText(famiport, "Use coupon");
        confirm();
        final Activity printing = open(nextStarted(famiport));
        waitFor(() -> withText(printing, "How to get it") != null);
        assertTrue(texts(printing), texts(printing).matches("(?s).*FamiPort code\nFamiPort PIN\nC703-\\d+\n.*"
                + "How to get it\nAt a FamiPort kiosk, tap \"Torla Tea\" to print the coupon\\..*")
                && texts(printing).contains("Not at FamilyMart?"));
        screenshot(printing, "coupon-64-famiport-using");
        // Its headers read at 4.5:1 or more on their band.
        assertTrue(drawnContrast(printing, "How to use") >= 450 && drawnContrast(printing, "How to get it") >= 450);

        // The VIP tasting is given to members, not taken: used at once, its code; its detail opened
        // again shows it used.
        clickText(card(main, "VIP tea tasting"), "VIP tea tasting");
        final Activity vip = open(nextStarted(main));
        waitFor(() -> texts(vip).contains("Valid period\n2025-11-24 - 2027-12-28"));
        clickText(vip, "Use coupon");
        confirm();
        final Activity vipUsing = open(nextStarted(vip));
        waitFor(() -> texts(vipUsing).matches("(?s).*Store coupon code\nC704-\\d+\n.*"));
        screenshot(vipUsing, "coupon-65-vip-coupon-using");
        clickText(card(main, "VIP tea tasting"), "VIP tea tasting");
        final Activity vipUsed = open(nextStarted(main));
        clickText(vipUsed, "View coupon");
        final Activity vipAgain = open(nextStarted(vipUsed));
        waitFor(() -> texts(vipAgain).contains("Store coupon code\nC704-"));
    }

    @Test
    public void eCouponTakenForTheStoreUsedThere() throws Exception {
        // The member took the store tasting (403), an e-coupon for use in store only.
        String code = server.state.takeCoupon(member("0922333444"), 403).get("Code").getAsString();
        final Activity main = startApp();
        clickDialog(DialogInterface.BUTTON_NEGATIVE); // the new install's coupon prompt put away
        logIn(main, "0922333444", "store1234");
        sidebar(main, R.string.sidebar_item_ecoupon);
        waitFor(() -> withText(main, "Spend $500 to use") != null);
        clickText(card(main, "Spend $1 to use"), "Spend $1 to use");
        final Activity detail = open(nextStarted(main));
        waitFor(() -> withText(detail, "Use in store") != null);
        screenshot(detail, "coupon-16-store-tasting-detail");
        clickText(detail, "Use in store");
        confirm();
        final Activity offline = open(nextStarted(detail));
        waitFor(() -> withText(offline, code) != null);
        waitFor(() -> offline.findViewById(R.id.coupon_offline_barcode).getVisibility() == View.VISIBLE);
        screenshot(offline, "coupon-17-store-tasting-used");
        // The history lists it as used in store.
        shadowOf(main).clickMenuItem(R.id.coupon_action_history);
        final Activity history = open(nextStarted(main));
        waitFor(() -> withText(history, "Store tasting") != null);
        assertTrue(texts(history), texts(history).contains("Used in store"));
    }

    @Test
    public void hotSaleRankingFromTheShopsLink() throws Exception {
        final Activity ranking = openLink("https://mall.example/ref/23556/HotSaleWeekly");
        waitFor(() -> findList(ranking.getWindow().getDecorView()) != null
                && findList(ranking.getWindow().getDecorView()).getAdapter() != null
                && findList(ranking.getWindow().getDecorView()).getAdapter().getItemCount() > 0);
        // The week's best sellers, ranked, with their prices (and the suggested price where higher).
        String list = allTexts(ranking);
        assertTrue(list, list.contains("1\nPineapple cakes, 10 pieces\n$380\n2\nSpring green tea 100g\n$450"));
        assertTrue(list, list.contains("3\nHigh mountain oolong 150g\n$680\n$800"));
        screenshot(ranking, "coupon-21-hot-sale");

        // A product's page lists the shop's coupons used online; one opens its detail.
        clickText(ranking, "Spring green tea 100g");
        final Activity product = open(nextStarted(ranking));
        waitFor(() -> { layout(product); return withText(product, "Take 50 off an order of 500 or more.") != null; });
        assertNotNull(withText(product, "Enter the code TEA2026."));
        screenshot(product, "coupon-22-product-coupons");
        clickText(product, "Take 50 off an order of 500 or more.");
        final Activity coupon = open(nextStarted(product));
        waitFor(() -> withText(coupon, "50 off any order") != null);
    }

    @Test
    public void pointsExchangedForACouponFromTheLoyaltyLink() throws Exception {
        // A guest opens the shop's loyalty point link: the login first, then the member's (200) points.
        Activity login = openLink("https://mall.example/ref/23556/loyaltypoint");
        logInOn(login, "0912345678", "tea12345");
        final Activity loyalty = open(nextStarted(login));
        waitFor(() -> withText(loyalty, "200.0") != null);
        final View toExchange = loyalty.findViewById(R.id.member_loyalty_point_coupon_btn);
        waitFor(() -> toExchange.getVisibility() == View.VISIBLE);
        toExchange.performClick();
        final Activity exchange = open(nextStarted(loyalty));
        waitFor(() -> card(exchange, "Spend $800 to use") != null && withText(exchange, "200.0") != null);
        screenshot(exchange, "coupon-31-point-exchange");

        // 100 off for 150 points: the confirmation, the server's exchange, then the list again.
        clickText(exchange, "150 points");
        assertTrue(dialogSays("Exchange 150 points for a $100 off coupon?"));
        confirm();
        waitFor(() -> dialogSays("Exchanged for the $100 off coupon"));
        assertTrue(dialogShows("View coupon")); // its other button opens the coupon's detail
        confirm();
        // 50 points left: the same coupon is now one the member has too few points for.
        waitFor(() -> withText(exchange, "50.0") != null
                && card(exchange, "Spend $800 to use") instanceof NotEnoughPointTicketView);
        clickText(exchange, "150 points");
        assertTrue(!dialogSays("Exchange 150 points for a $100 off coupon?"));
        screenshot(exchange, "coupon-32-too-few-points");
    }

    @Test
    @Config(shadows = AppJob.ShadowPushToken.class)
    public void rewardPointsTheirGiftsAndDetailFromTheSidebar() throws Exception {
        final Activity main = startApp();
        logIn(main, "0912345678", "tea12345");
        sidebar(main, R.string.sidebar_item_rewardpoint);
        clickText(main, "Stamp card: 5 teas, 1 free");
        // The member's 4 stamps of the card; its first gift needs 5.
        final Activity card = open(nextStarted(main));
        waitFor(() -> withText(card, "Points still needed: 1") != null);
        screenshot(card, "coupon-41-reward-points");
        // The first gift's circle: its title and the gifts at its 5 points, not yet in reach.
        clickText(card, "5");
        final Activity circle = open(nextStarted(card));
        waitFor(() -> withText(circle, "A free tea") != null);
        assertTrue(texts(circle), texts(circle).contains("Gifts for 5 points") && texts(circle).contains("A free tea\n5 points\nNot enough points")
                && !texts(circle).contains("A tea cup"));
        screenshot(circle, "coupon-41-reward-circle-gifts");
        clickText(card, card.getString(R.string.reward_giftdetail));
        waitFor(() -> withText(card, "A tea cup") != null);
        assertTrue(texts(card), texts(card).contains("A free tea\n5"));
        screenshot(card, "coupon-42-reward-gifts");
        clickText(card, card.getString(R.string.reward_gift_detail_top_text));
        final Activity detail = open(nextStarted(card));
        waitFor(() -> withText(detail, "Get a stamp for each tea in store.") != null);
        assertTrue(texts(detail), texts(detail).contains("• Torla Tea Daan\n• Torla Tea Xinyi\n• Torla Tea Taichung"));
        screenshot(detail, "coupon-43-reward-detail");

        // The member's fifth stamp. The stamp card's link (a shop's text message) opens the same card,
        // whose button lists all its gifts; the free tea, now due, shows its barcode.
        server.state.memberByPhone("886", "0912345678").getAsJsonObject("RewardPoints").addProperty("951", 5);
        final Activity linked = openLink("https://mall.example/ref/23556/locationrewardpoint/951");
        clickText(linked, linked.getString(R.string.reward_bottom_text));
        final Activity all = open(nextStarted(linked));
        waitFor(() -> withText(all, "Can be exchanged") != null);
        assertTrue(texts(all), texts(all).contains("All gifts") && texts(all).contains("A free tea\n5 points\nCan be exchanged\nA tea cup"));
        clickText(all, "A free tea");
        final Activity barcode = open(nextStarted(all));
        waitFor(() -> withText(barcode, "RP9511") != null);
        screenshot(barcode, "coupon-44-reward-gift-barcode");
    }

    @Test
    public void refereeNamedFromTheSidebar() throws Exception {
        final Activity main = startApp();
        sidebar(main, R.string.sidebar_referee);
        // No referee yet: the shop's stores, then the chosen store's employees.
        final Activity page = open(nextStarted(main));
        // A store picked, then another: only the last picked row shows as picked.
        pick(page, R.id.referee_location_list, "Torla Tea Xinyi");
        waitFor(() -> page.findViewById(R.id.referee_employee_list).isShown());
        pick(page, R.id.referee_location_list, "Torla Tea Daan");
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) ((View) withText(page, "Torla Tea Xinyi").getParent()).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) withText(page, "Torla Tea Daan").getParent()).getBackground()).getColor());
        pick(page, R.id.referee_employee_list, "Lee Yu");
        screenshot(page, "coupon-51-referee");
        page.findViewById(R.id.referee_confirm).performClick();
        waitFor(() -> dialogSays("Your referee: Lee Yu at Torla Tea Daan"));
        confirm();
        // Named once: the sidebar's row now tells who it is.
        page.finish();
        sidebar(main, R.string.sidebar_referee);
        waitFor(() -> dialogSays("Your referee: Lee Yu at Torla Tea Daan"));
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    @Test
    public void storeWithoutStaffNamedAsTheReferee() throws Exception {
        final Activity main = startApp();
        sidebar(main, R.string.sidebar_referee);
        // A store without employees is named on its own: the referee reads as the store.
        final Activity page = open(nextStarted(main));
        pick(page, R.id.referee_location_list, "Torla Tea Station");
        waitFor(() -> page.findViewById(R.id.referee_confirm).isEnabled());
        page.findViewById(R.id.referee_confirm).performClick();
        waitFor(() -> dialogSays("Your referee: Torla Tea Station"));
        confirm();
        page.finish();
        sidebar(main, R.string.sidebar_referee);
        waitFor(() -> dialogSays("Your referee: Torla Tea Station"));
        confirm();
        // The settings' referee row too.
        sidebar(main, R.string.sidebar_item_settings);
        waitFor(() -> {
            RecyclerView settings = findList(main.findViewById(R.id.content_frame));
            settings.scrollToPosition(settings.getAdapter().getItemCount() - 1);
            return withText(layout(main), "Your referee: Torla Tea Station") != null;
        });
    }

    /** Whether a dialog on the screen shows this text. */
    private static boolean dialogShows(String text) {
        return dialogWith(text) != null;
    }

    /** The dialog on the screen that shows the text (the shop's announcements at the start may show beside it). */
    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Whether the action bar shows the coupon area item. */
    private static boolean couponAreaShown(Activity activity) {
        return find(activity.getWindow().getDecorView(), Toolbar.class).getMenu().findItem(R.id.coupon_list_menu).isVisible();
    }

    /** A tap on the row of the list that shows the text. */
    private static void pick(Activity activity, int listId, String text) throws Exception {
        final ListView list = (ListView) activity.findViewById(listId);
        waitFor(() -> withText(list, text) != null);
        int position = list.getPositionForView(withText(list, text));
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- on a screen ----

    /** The take button of the coupon card that shows the text. */
    private static View takeButton(Activity activity, String text) {
        View card = card(activity, text);
        if (card == null) {
            // Only then is the list scrolled through for the message: that re-binds the rows.
            throw new AssertionError("no coupon " + text + " in\n" + allTexts(activity));
        }
        return card.findViewById(R.id.coupon_list_item_take_button);
    }

    /** The coupon card (a row of the list) that shows the text, scrolled into view; null if none. */
    private static View card(Activity activity, String text) {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(activity);
            View found = withText(list, text);
            if (found != null) {
                while (found.getParent() != list) {
                    found = (View) found.getParent();
                }
                return found;
            }
        }
        return null;
    }

    /** The server's key for the member's state. */
    private static String member(String phone) {
        return "member:" + server.state.memberByPhone("886", phone).get("MemberId").getAsString();
    }

    // ---- from the start ----

    private ActivityController<? extends Activity> mainController;

    private Activity openMain() throws Exception {
        Activity welcome = Robolectric.buildActivity(activity("com.torlanix.WelcomePageActivity")).setup().get();
        Intent next = nextStarted(welcome);
        mainController = Robolectric.buildActivity(activityClass(next), next).setup();
        final Activity main = mainController.get();
        waitFor(() -> count(main.findViewById(android.R.id.content)) > 3);
        return main;
    }

    /** The shop's link opened on the device: the link screen, the welcome page, the main screen, the page. */
    private Activity openLink(String url) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        Activity deepLink = Robolectric.buildActivity(activity("com.torlanix.DeepLinkActivity"), link).setup().get();
        Activity welcome = open(nextStarted(deepLink));
        Intent toMain = nextStarted(welcome);
        final Activity main = open(toMain);
        Intent page = nextStarted(main);
        linkController = Robolectric.buildActivity(activityClass(page), page).setup();
        return linkController.get();
    }

    private ActivityController<? extends Activity> linkController;

    /** The screen a tap opened: a new activity if one was started, else the same one. */
    private Activity screenAfter(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? from : open(next);
    }
}
