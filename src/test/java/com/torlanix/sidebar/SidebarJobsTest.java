/*
 * Runs the app's main screen against the test server inherited from MemberJobs and walks the
 * sidebar drawer, both as a guest and as several members. Each test starts the app, logs in when
 * needed, opens the drawer or taps a row, and then waits on the screen, on the server's request
 * log or on the server's member and device records. Requests caused by a tap are found by taking
 * the log length before the tap and searching only from that mark. The private helpers find the
 * fragment in the content frame, search every fragment for a type, and step the main looper with
 * drawing until the drawer has shut.
 */
package com.torlanix.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torlanix.AppSettings;
import com.torlanix.R;
import com.torlanix.category.HistorySalePageListFragment;
import com.torlanix.coupon.CouponListFragment;
import com.torlanix.licenses.LicensesFragment;
import com.torlanix.memberzone.v2.MemberZoneFragment;
import com.torlanix.module.login.MemberJobs;
import com.torlanix.notify.NotifyFragment;
import com.torlanix.settings.SettingsFragment;
import com.torlanix.shopapp.ShopMainFragment;
import com.torlanix.web.ShownPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.IntFunction;

/**
 * The sidebar's jobs from the app's start: a guest's rows (settings with the device's push
 * switches as the server keeps them, the promotions' turned off there, and the licences from there,
 * the history, the home, the coupons, adding the shop's LINE account, sharing the app; a row's
 * page closes the drawer), the notifications row
 * opening the shop's messages and a message its target; a member's card (the member's name, the
 * member zone with the tier's promotion, the notifications button: the member's own messages, one
 * opened, and the shop's announcement); a member's orders; a new member's e-mail switches as the server keeps them,
 * one changed there by a tap; a store member's barcode.
 */
public class SidebarJobsTest extends MemberJobs {

    @Test
    public void guestOpensSettingsAndTheLicencesFromTheSidebar() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // The drawer is opened without animation, so the card views are in place without waiting
        // for a slide.
        drawer.openDrawer(GravityCompat.START, false);
        // Waits for the guest card before any row is touched.
        waitFor(() -> main.findViewById(R.id.sidebar_card_not_login_view).getVisibility() == View.VISIBLE);

        RecyclerView sidebar = (RecyclerView) main.findViewById(R.id.sidebarview);
        // The sidebar's rows grow as the shop's data comes in: scroll to the last one until settings shows.
        waitFor(() -> {
            // The count is read again on every poll, so rows that arrived since the last poll are
            // scrolled into view too.
            sidebar.scrollToPosition(sidebar.getAdapter().getItemCount() - 1);
            return withText(sidebar, main.getString(R.string.sidebar_item_settings)) != null;
        });
        // The guest's settings row swaps the settings fragment into the content frame.
        tap(sidebar, main.getString(R.string.sidebar_item_settings));
        waitFor(() -> content(main) instanceof SettingsFragment);
        RecyclerView list = (RecyclerView) content(main).getView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The promotions' push switch as the server keeps it for this device: on; a tap turns it off there.
        View promotion = withText(list, main.getString(R.string.setting_promotion_title));
        // Climbs from the title's text view through its parents until one holds the row's
        // checkbox, so the click below goes to the whole row.
        while (promotion.findViewById(R.id.setting_item_checkbox) == null) {
            promotion = (View) promotion.getParent();
        }
        CheckBox promotionSwitch = (CheckBox) promotion.findViewById(R.id.setting_item_checkbox);
        // Waits until the row shows the server's on state before tapping, so the tap flips it from
        // on to off.
        waitFor(promotionSwitch::isChecked);
        // Records the log length here so that only requests made after the tap are counted.
        int from = server.log.size();
        promotion.performClick();
        waitFor(() -> requested(from, "SetAPPPushProfileDataV2"));
        assertFalse(promotionSwitch.isChecked());
        // The device record is looked up under the name from AppSettings, the key the server keeps
        // this device's push flags under.
        assertFalse(server.state.device(new AppSettings().getName()).getAsJsonObject("push").get("Activity").getAsBoolean());
        // The row's explanation reads under its title once the drawer has slid shut.
        waitFor(() -> closed(main, drawer));
        // 450 is the contrast floor that every readable-text check in this class uses.
        assertTrue(drawnContrast(main, main.getString(R.string.setting_promotion_msg)) >= 450);
        // Scrolls to the end of the list, where the licences row sits.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> withText(list, main.getString(R.string.setting_3rd_party_sorfware_notice)) != null);
        screenshot(main, "member-sidebar-02-settings");

        tap(list, main.getString(R.string.setting_3rd_party_sorfware_notice));
        // The settings row hands over an intent. The test builds the activity it names from that
        // same intent and runs it through setup to find the licences fragment.
        Intent toLicences = nextStarted(main);
        FragmentActivity holder = (FragmentActivity) Robolectric.buildActivity(activityClass(toLicences), toLicences).setup().get();
        waitFor(() -> holder.findViewById(R.id.fragment_settings_licenses_textview) != null);
        assertTrue(hasFragment(holder, LicensesFragment.class));
    }

    @Test
    public void memberOpensTheMemberZoneWithTheTiersPromotions() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        logIn(main, "0912345678", "tea12345");
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The member data the login kept refreshes the card: the member's name instead of log in.
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).getVisibility() == View.VISIBLE);
        // The guest view must be gone as well, so the card never shows both states at once.
        assertEquals(View.GONE, main.findViewById(R.id.sidebar_card_not_login_view).getVisibility());
        assertEquals("Lin Mei", ((TextView) main.findViewById(R.id.sidebar_card_login_user_name)).getText().toString());
        // The member's name must also read against its background, using the same contrast floor.
        assertTrue(drawnContrast(main, "Lin Mei") >= 450);
        // The member zone is swapped into the content frame; the wait below also needs the tier's
        // promotion text to be drawn.
        main.findViewById(R.id.sidebar_card_memberzone).performClick();
        // The member card shows a running promotion of the member's tier.
        waitFor(() -> content(main) instanceof MemberZoneFragment
                && withText(content(main).getView(), "Any 2 oolongs, 100 off") != null);
        screenshot(main, "member-sidebar-04-member-zone");
    }

    @Test
    public void membersOrdersShowTheirOrderList() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        logIn(main, "0912345678", "tea12345");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // isShown needs every ancestor to be visible too, so this also waits for the drawer itself
        // to be showing.
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).isShown());
        main.findViewById(R.id.sidebar_card_tradesorder).performClick();
        // The member's order list in the web page screen, titled as the page is.
        Activity orders = open(nextStarted(main));
        assertEquals("My orders", ShownPage.title(orders));
        screenshot(orders, "member-sidebar-08-orders");
    }

    @Test
    public void guestsCardLogsInFirstThenOpensTheMemberZone() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_img) != null);
        // Tapping a guest's card image starts the login screen instead of the member zone.
        main.findViewById(R.id.sidebar_card_img).performClick();
        // A guest's member zone would be empty: the login comes first, then the page it was opened for.
        Activity login = open(nextStarted(main));
        logInOn(login, "0987654321", "oolong99");
        // After the login, the login screen itself starts the member zone, so the started intent
        // is read from login rather than from main.
        Activity zone = open(nextStarted(login));
        waitFor(() -> withText(zone, "Chen Wei") != null);
    }

    @Test
    public void newMembersEmailSwitchesAreTheServersAndATapChangesThem() throws Exception {
        // A member just registered (as the server's registration makes one).
        JsonObject member = server.state.addMember("886", "0933888999", "oolong55");
        FragmentActivity main = (FragmentActivity) startApp();
        logIn(main, "0933888999", "oolong55");
        sidebar(main, R.string.sidebar_item_settings);
        // Waits for both the settings fragment and the closed drawer, so the list is not lying
        // under the drawer while it is scrolled.
        waitFor(() -> content(main) instanceof SettingsFragment && closed(main, (DrawerLayout) main.findViewById(R.id.drawer_layout)));
        RecyclerView list = (RecyclerView) content(main).getView();
        // The e-mail rows under their header as the server keeps them: promotions and orders on, price drops off.
        String header = main.getString(R.string.setting_email_notify_title);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Scrolls one position at a time until the header is laid out. The loop also stops at the
        // list's end if the header never shows.
        for (int i = 0; i < list.getAdapter().getItemCount() && withText(layout(main), header) == null; i++) {
            list.scrollToPosition(i);
        }
        // The three e-mail rows follow the header, and first is the position just below it; with
        // the header at position 5, the rows are 6, 7 and 8.
        int first = list.getChildAdapterPosition(list.findContainingItemView(withText(main, header))) + 1;
        // Scrolls to the last of the three rows so that all of them have bound view holders.
        list.scrollToPosition(first + 2);
        // Lays out the activity before each lookup, because findViewHolderForAdapterPosition only
        // finds rows that are bound; an unbound row gives null.
        IntFunction<CheckBox> email = i -> {
            layout(main);
            return (CheckBox) list.findViewHolderForAdapterPosition(first + i).itemView.findViewById(R.id.setting_item_checkbox);
        };
        // The order is promotions, orders, price drops, expected as on, on, off.
        waitFor(() -> email.apply(0).isChecked() && email.apply(1).isChecked() && !email.apply(2).isChecked());
        screenshot(main, "member-sidebar-07-new-member-email-settings");
        // A tap on price drops turns it on, there too.
        list.findViewHolderForAdapterPosition(first + 2).itemView.performClick();
        // Waits on the server's record rather than on the checkbox, so the change is known to have
        // reached the server.
        waitFor(() -> member.getAsJsonObject("EmailSettings").get("IsEnablePriceReduction").getAsBoolean());
        assertTrue(email.apply(2).isChecked());
    }

    @Test
    public void storeMemberShowsTheBarcodeFromTheSidebar() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        logIn(main, "0955666777", "jasmine12");
        sidebar(main, R.string.sidebar_item_member_barcode);
        // The member's barcode and its number.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View barcode = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The progress bar turning gone marks the barcode as loaded.
        waitFor(() -> barcode.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // The dialog's texts serve as the failure message, so a miss lists what the dialog did
        // show.
        assertTrue(texts(barcode), withText(barcode, "7004000004") != null);
        screenshot(barcode, "member-sidebar-05-store-member-barcode");
        // Closed, the main screen's brand block shows it too, with no spinner left over it.
        ShadowDialog.getLatestDialog().dismiss();
        // The brand block's barcode image opens the barcode again from the main screen.
        main.findViewById(R.id.brand_o2o_layout_barcode_img).performClick();
        // The reopened dialog is picked by its barcode image, because the dismissed dialog and any
        // progress dialog are in the shown list as well.
        View again = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.bar_code_image) != null)
                .findFirst().get().getWindow().getDecorView();
        waitFor(() -> again.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // No progress dialog may still be showing once the barcode has loaded.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
    }

    @Test
    public void notificationsListTheShopsMessagesAndOpenOne() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        RecyclerView sidebar = (RecyclerView) main.findViewById(R.id.sidebarview);
        waitFor(() -> withText(sidebar, main.getString(R.string.sidebar_item_announce)) != null);
        // As a guest, the announcement row opens the shop's message list.
        tap(sidebar, main.getString(R.string.sidebar_item_announce));
        waitFor(() -> content(main) instanceof NotifyFragment && withText(content(main).getView(), "Spring teas are in") != null);
        screenshot(main, "member-notify-01-list");

        tap(content(main).getView(), "Spring teas are in");
        // The message's target: its sale page.
        Intent page = nextStarted(main);
        assertEquals("com.torlanix.product.ProductPageActivity", activityClass(page).getName());
        // The extras bundle serves as the failure message, and its text must carry 1003.
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains("1003"));
    }

    @Test
    public void membersMessagesAndTheShopsAnnouncementFromTheCard() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        logIn(main, "0912345678", "tea12345");
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).isShown());
        // Uses the card's notifications button rather than a sidebar row, and it must close the
        // drawer as well.
        main.findViewById(R.id.sidebar_card_notify).performClick();
        waitFor(() -> content(main) instanceof NotifyFragment && closed(main, drawer));

        // The member's own messages: a coupon for this member, which opens the coupon.
        clickText(content(main).getView(), main.getString(R.string.notify_notify_member_only));
        waitFor(() -> withText(layout(main), "A coupon for you") != null);
        screenshot(main, "member-notify-02-member-messages");
        // The other tabs' titles and the message's time read.
        assertTrue(drawnContrast(main, main.getString(R.string.notify_notify_message)) >= 450);
        View message = withText(main, "A coupon for you");
        // Climbs to the list item that holds the time field, in the same way as for the settings
        // row above.
        while (message.findViewById(R.id.notify_list_item_time) == null) {
            message = (View) message.getParent();
        }
        assertTrue(drawnContrast(main, ((TextView) message.findViewById(R.id.notify_list_item_time)).getText().toString()) >= 450);
        tap(content(main).getView(), "A coupon for you");
        // A coupon message opens through a scheme URI rather than a named activity class.
        assertTrue(nextStarted(main).getDataString().startsWith("com.torlanix.scheme.module://coupon_detail"));

        // The shop's announcement: the shop's note.
        clickText(content(main).getView(), main.getString(R.string.notify_notify_store_announcement));
        waitFor(() -> withText(layout(main), "Teas, teaware and snacks, shipped in two days.") != null);
        screenshot(main, "member-notify-03-announcement");
    }

    @Test
    public void guestsRowsOpenTheirPagesAndTheDrawerCloses() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);

        // sidebar picks a row by its string resource. Each check pairs the newly shown fragment
        // with the drawer having closed.
        sidebar(main, R.string.sidebar_item_history);
        waitFor(() -> content(main) instanceof HistorySalePageListFragment && closed(main, drawer));

        sidebar(main, R.string.sidebar_item_home);
        // The home page shows its pages: its shop introduction keeps the LINE code that the LINE row needs.
        waitFor(() -> content(main) instanceof ShopMainFragment && closed(main, drawer)
                && ((ViewPager) main.findViewById(R.id.shop_main_pager)).getAdapter().getCount() > 0);

        sidebar(main, R.string.sidebar_item_couponlist);
        waitFor(() -> content(main) instanceof CouponListFragment && closed(main, drawer));

        // Adding the shop's LINE account (the code the home's shop introduction kept).
        sidebar(main, R.string.sidebar_item_addline);
        assertEquals("http://line.naver.jp/ti/p/@torlatea", nextStarted(main).getDataString());
        // closed returns without stepping any frames when the drawer is already shut, so this
        // checks that the drawer was shut by the time the intent was sent.
        assertTrue(closed(main, drawer));

        // Sharing the app: the device's chooser with the app's text.
        sidebar(main, R.string.share_app_sidebar_title);
        Intent share = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual send intent as its EXTRA_INTENT.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        // The expected text is the formatted description, a newline, and a link built from the
        // server's host and port followed by the path with 23556.
        assertEquals(main.getString(R.string.share_app_desc, main.getString(R.string.app_name)) + "\nhttp://"
                + server.hostAndPort() + "/ref/23556", text.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Whether the drawer has slid shut: the frames of its slide drawn as the device draws them. */
    private static boolean closed(Activity main, DrawerLayout drawer) {
        // The bitmap only gives the draw calls a target; nothing reads its pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Takes at most 40 steps of 20 ms, 800 ms of looper time in all, and stops early once the
        // drawer reports closed.
        for (int i = 0; i < 40 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            layout(main).draw(canvas);
        }
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    private static Fragment content(FragmentActivity activity) {
        // Returns the fragment that each row swaps into the content frame, or null before any has
        // been added.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static boolean hasFragment(FragmentActivity activity, Class<?> type) {
        // Checks every fragment the manager holds, not only the one in a given frame.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }
}
