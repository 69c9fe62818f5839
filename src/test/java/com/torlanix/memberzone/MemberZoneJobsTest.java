/*
 * Drives the member zone end to end on top of AppJob's app start, log in, tap, polling, text
 * lookup, contrast, screenshot and intent helpers, and its stub server. Each test logs in a stub
 * member by phone and password through openMemberZone, which ends with the MemberZoneFragment
 * shown in content_frame. Tests then tap rows or views and follow each started intent with
 * nextStarted and open. They check on-screen text, that labels measure at least 450 by
 * drawnContrast, and the stub server's stored member data. The helpers at the bottom depend on
 * visitMemberZone having run, since zoneList reads the current fragment's view.
 */
package com.torlanix.memberzone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torlanix.AppJob;
import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.memberzone.v2.MemberZoneFragment;
import com.torlanix.ui.MemberCardView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The member zone's jobs from the app's start: the member logs in through the sidebar and opens
 * the member zone from the sidebar's card, then its level description, the card's opening gift,
 * the loyalty points, consume records (the shop's and, for a store member, the other channels'
 * and the store's own rules), the member's data form (saved with the date picker and read back),
 * a member without a card filling in the data for one, a card member filling it in once (not sent
 * back to it), a member without a card binding a store card, a member past the top gift step (no
 * gift line), a first-level member's card and level page (no end date), and a store member's
 * card (valid to the end of this year, turned over to its barcode) and address book.
 */
public class MemberZoneJobsTest extends AppJob {

    @Test
    public void levelDescriptionShowsTheTierItsRenewalAndTheNextLevel() throws Exception {
        // This phone and password pick the stub member whose dashboard and level are checked
        // below.
        FragmentActivity main = openMemberZone("0912345678", "tea12345");
        // The dashboard's gift: what is left to spend (8000 of 10000) for the next gift.
        assertTrue(texts(main), texts(main).contains("Spend $2000.0 more to get gifts worth $120.0"));
        // The tier's promotion, the spending and the orders' counts of 0 read on the page, the drawer slid shut.
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        // The drawer was closed without animation, so these checks measure the page underneath
        // right away rather than the drawer over it.
        assertTrue(drawnContrast(main, "Silver members only") >= 450);
        assertTrue(drawnContrast(main, "$8000.0 TWD") >= 450);
        assertTrue(drawnContrast(main, "0") >= 450);
        // The level description row is reached by scrolling, through the helper below.
        Activity page = openLevelDescription(main);
        // The member's card (tier, its renewal) and the next level's page.
        waitFor(() -> withText(layout(page), "Silver") != null && withText(page, "Gold") != null);
        assertTrue(texts(page), texts(page).contains("to keep your level"));
        assertTrue(drawnContrast(page, main.getString(R.string.member_level_card_desc)) >= 450);
        screenshot(page, "member-zone-01-level-description");
    }

    @Test
    public void firstLevelsCardAndPageReadThatItHasNoEndDate() throws Exception {
        // A member who stays at the first level, whose card and page have no end date.
        FragmentActivity main = openMemberZone("0922333444", "store1234");
        // Wang Fang's $4600 keep her at the first level, which has no end date: her card says so.
        waitFor(() -> texts(main).contains("Member\nValid until: No end date"));
        screenshot(main, "member-zone-12-first-level-card");
        Activity page = openLevelDescription(main);
        // The level's page: its end and, in place of the spending to keep it, that it has none.
        waitFor(() -> withText(layout(page), "Valid until: No end date") != null && withText(page, "No end date") != null);
        screenshot(page, "member-zone-13-first-level-description");
        // The higher levels' tabs: Gold, beside the chosen Silver, reads.
        assertTrue(drawnContrast(page, "Gold") >= 450);
    }

    /** The level description row, below the loyalty points row (on by default): scrolled to as a user would. */
    private static Activity openLevelDescription(FragmentActivity main) throws Exception {
        // The row lies below the visible part of the list, so the list is scrolled as a user would
        // before tapping.
        RecyclerView list = zoneList(main);
        String levelDescription = main.getString(R.string.memberzone_member_level_description);
        waitFor(() -> {
            // The item count is read anew on every poll, so rows the adapter adds after the first
            // pass are still reached.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return withText(layout(main), levelDescription) != null;
        });
        tap(list, levelDescription);
        // The tap only records a start intent; open launches that activity so the test can inspect
        // it.
        return open(nextStarted(main));
    }

    @Test
    public void openingGiftAndLoyaltyPoints() throws Exception {
        FragmentActivity main = openMemberZone("0912345678", "tea12345");
        // The card's opening gift (an e-coupon) opens that coupon.
        tap(layout(main), main.getString(R.string.memberzone_store_opengift));
        // The gift opens through a deep link rather than an activity class, so the intent's data
        // string is checked.
        Intent gift = nextStarted(main);
        assertTrue(gift.getDataString(), gift.getDataString().startsWith("com.torlanix.scheme.module://coupon_detail"));
        // Checked on the extras' string form, so it matches wherever the value sits in the bundle.
        assertTrue(String.valueOf(gift.getExtras()), String.valueOf(gift.getExtras()).contains("401"));

        tap(zoneList(main), main.getString(R.string.memberzone_loyalty_point));
        Activity points = open(nextStarted(main));
        // The valid points (120 + 80) and the records of how they came and went.
        waitFor(() -> withText(layout(points), "Coupon exchange") != null);
        // Waiting for a record's text first ensures the total has been filled before it is read.
        assertEquals("200.0", ((TextView) points.findViewById(R.id.total_member_loyalty_point)).getText().toString());
        screenshot(points, "member-zone-02-loyalty-points");
        // A record's time reads, and so does the history's tab once the valid points' is chosen.
        assertTrue(drawnContrast(points, ((TextView) points.findViewById(R.id.member_loyalty_point_transaction_time)).getText().toString()) >= 450);
        // Choosing the valid points tab leaves the history tab unselected, and its label must
        // still read.
        tap(points.findViewById(R.id.member_loyalty_point_tabs), main.getString(R.string.member_loyalty_point_valid_point));
        assertTrue(drawnContrast(points, main.getString(R.string.member_loyalty_point_recording)) >= 450);

        // The menu's question mark: the instructions page of the shop's loyalty points.
        shadowOf(points).clickMenuItem(R.id.action_member_level_desc);
        // The menu item starts from the points page, so the intent is read from points, not main.
        Intent instructions = nextStarted(points);
        // The instructions are a fragment shown through a host activity named in this extra.
        assertEquals("com.torlanix.memberzone.v2.loyaltypoint.LoyaltyPointInstructionFragment",
                instructions.getStringExtra("com.torlanix.extra.targetName"));
        screenshot(open(instructions), "member-zone-02b-loyalty-instructions");
    }

    @Test
    public void storeMembersConsumeRecordsAndTheStoresOnes() throws Exception {
        FragmentActivity main = openMemberZone("0922333444", "store1234");
        // The dashboard's spending total opens the consume records.
        main.findViewById(R.id.memberzone_dashboard_trades_sum_layout).performClick();
        Activity records = open(nextStarted(main));
        // The row's title and amount are joined without a separator, as the text lookup finds
        // them.
        String store = main.getString(R.string.memberzone_consume_point_title) + "$3,400";
        waitFor(() -> withText(layout(records), store) != null);
        // The online total sits beside the store's total on the same page.
        assertTrue(texts(records).contains(main.getString(R.string.memberzone_buydetail_total_consume_online) + "$1,200"));
        screenshot(records, "member-zone-03-consume-records");
        assertTrue(drawnContrast(records, ((TextView) records.findViewById(R.id.update_date)).getText().toString()) >= 450);

        // The store's row: the member's records in the other channels.
        tap(records.getWindow().getDecorView(), store);
        // The store row starts from the records page, so its intent is read from records.
        Activity other = open(nextStarted(records));
        // The label and the phone number come back joined, so they are matched as one string.
        waitFor(() -> withText(layout(other), "Phone0922333444") != null);
        screenshot(other, "member-zone-04-other-records");

        // The member zone's row of the store's own records (its custom rules).
        RecyclerView list = zoneList(main);
        // This row is also below the fold, so it is scrolled to the same way as the level
        // description row.
        String otherInfo = main.getString(R.string.memberzone_member_other_info);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return withText(layout(main), otherInfo) != null;
        });
        tap(list, otherInfo);
        Activity rules = open(nextStarted(main));
        // Waiting for a custom rule's label and value ensures the rules have loaded before the
        // footer is checked.
        waitFor(() -> withText(layout(rules), "Store visits12") != null);
        // The last row, the footer, reads the last update's date alone.
        assertTrue(texts(rules), texts(rules).matches("(?s).*\nLast updated: [0-9/]+ [0-9:]+"));
    }

    @Test
    public void memberSettingsSavedWithTheDatePickerAndReadBack() throws Exception {
        FragmentActivity main = openMemberZone("0912345678", "tea12345");
        // The member data form opens from the zone list's member data row.
        Activity settings = openSettings(main);
        // Waiting for the stored birthday ensures the form is filled from the server before any
        // field is edited.
        waitFor(() -> withText(layout(settings), "1990-04-12") != null);
        ((EditText) withText(settings, "Lin Mei")).setText("Lin Meihua");
        // The member's birthday: first the alert about changing it, then the date picker on its
        // date; a year later is picked.
        withText(settings, "1990-04-12").performClick();
        // Tapping the birthday shows a warning dialog first, and the picker comes only after it is
        // confirmed.
        waitFor(() -> dialogSays(main.getString(R.string.member_zone_birthday_change_content)));
        confirm();
        // The wait ends once the latest dialog is showing and holds a NumberPicker, which means
        // the alert has been replaced by the date picker.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class) != null);
        // The first NumberPicker found is taken as the year, and its value of 1990 confirms this.
        NumberPicker year = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        assertEquals(1990, year.getValue());
        year.setValue(1991);
        confirm();
        screenshot(settings, "member-zone-05-settings");
        // Saving closes the form once it finishes, and the wait below relies on that.
        settings.findViewById(R.id.settingcard_save).performClick();
        waitFor(settings::isFinishing);
        // The new name is checked in the stub's stored member, not just on screen.
        assertEquals("Lin Meihua", server.state.memberByPhone("886", "0912345678").get("FullName").getAsString());

        // Reopening the form reads the saved data back from the server.
        Activity again = openSettings(main);
        waitFor(() -> withText(layout(again), "Lin Meihua") != null);
        // The reopened form shows the month without a leading zero, so "1991-4-12" is expected
        // rather than "1991-04-12".
        assertTrue(texts(again).contains("1991-4-12"));
    }

    @Test
    public void memberWithoutACardFillsTheMemberDataAndGetsTheCard() throws Exception {
        // A member with no card and no member data.
        FragmentActivity main = openMemberZone("0987654321", "oolong99");
        // A member who has not filled in the member data is taken to its form.
        Activity form = open(nextStarted(main));
        waitFor(() -> withText(layout(form), "Chen Wei") != null);
        assertTrue(texts(form).contains(main.getString(R.string.memberzone_fillmemberdata_title)));
        ((EditText) withText(form, "Chen Wei")).setText("Chen Weiming");
        screenshot(form, "member-zone-06-member-data");
        // The store card's link and the notes read on the form.
        assertTrue(drawnContrast(form, "Bind your store card") >= 450);
        assertTrue(drawnContrast(form, main.getString(R.string.member_store_card_note)) >= 450);
        assertTrue(drawnContrast(form, main.getString(R.string.member_address_note)) >= 450);
        form.findViewById(R.id.settingcard_save).performClick();
        waitFor(form::isFinishing);
        // After the form is saved, the stub stores the member as a card holder.
        assertTrue(server.state.memberByPhone("886", "0987654321").get("IsVip").getAsBoolean());
        assertEquals("Chen Weiming", server.state.memberByPhone("886", "0987654321").get("FullName").getAsString());
    }

    @Test
    public void cardMemberFillsTheMemberDataOnceAndIsNotSentBackToIt() throws Exception {
        // A card member who has not filled in the member data.
        FragmentActivity main = openMemberZone("0911555666", "silver66");
        // A Silver card member who is no store member yet is taken to the form.
        Activity form = open(nextStarted(main));
        waitFor(() -> withText(layout(form), "Wu Ting") != null);
        assertTrue(texts(form).contains(main.getString(R.string.memberzone_fillmemberdata_title)));
        // The form is saved unchanged, and filling it in once is all this test needs.
        form.findViewById(R.id.settingcard_save).performClick();
        waitFor(form::isFinishing);
        // The next visit: the member zone stays, its member details row completed.
        visitMemberZone(main);
        // No activity is started on the second visit, so the form is not shown again.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The member details row no longer shows its not-completed mark.
        assertFalse(texts(main), texts(main).contains(main.getString(R.string.memberzone_not_completed)));
        screenshot(main, "member-zone-08-card-member-filled-in");
    }

    @Test
    public void memberWithoutACardBindsTheStoreCard() throws Exception {
        // A member with no card, who reaches the store card binding from the member data form.
        FragmentActivity main = openMemberZone("0911777888", "nocard77");
        Activity form = open(nextStarted(main));
        waitFor(() -> withText(layout(form), "Bind your store card") != null);
        tap(layout(form), "Bind your store card");
        Activity binding = open(nextStarted(form));
        waitFor(() -> withText(layout(binding), "Xu Yan") != null);
        ((CompoundButton) binding.findViewById(R.id.member_right_checkbox)).setChecked(true);
        screenshot(binding, "member-zone-09-store-card-binding");
        binding.findViewById(R.id.settingcard_save).performClick();
        waitFor(binding::isFinishing);
        // The toast's text is compared against the app's own success string.
        assertEquals(main.getString(R.string.memberzone_sync_success), ShadowToast.getTextOfLatestToast());
        // The binding leaves to the shop's main screen.
        assertEquals(MainActivity.class.getName(), nextStarted(binding).getComponent().getClassName());
        // The member zone, the first visit after the binding: it stays (no member data form), with
        // the member's store card and its barcode on the back.
        visitMemberZone(main);
        // No member data form is started on this visit after the binding.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The card view is found inside the member zone fragment's view.
        MemberCardView card = find(content(main).getView(), MemberCardView.class);
        // The barcode indicator appears only once the bound store card is shown.
        waitFor(() -> card.barcodeIndicator.isShown());
        screenshot(main, "member-zone-10-bound-store-card");
    }

    @Test
    public void memberPastTheTopGiftStepSeesNoGiftLine() throws Exception {
        // A member whose yearly spending is past the top gift step.
        FragmentActivity main = openMemberZone("0966777888", "gold2026");
        // The dashboard with the member's spending this year, past the top gift step (10000).
        waitFor(() -> texts(main).contains("$21500.0"));
        // The gift row's background is hidden; texts are passed as the failure message to show
        // what was on screen.
        assertFalse(texts(main), main.findViewById(R.id.memberzone_dashboard_gift_bg).isShown());
        screenshot(main, "member-zone-11-gold-member-no-gift");
    }

    @Test
    public void storeMembersCardTurnsToItsBarcodeAndTheAddressBookOpens() throws Exception {
        FragmentActivity main = openMemberZone("0955666777", "jasmine12");
        // The member's tier runs to the end of this year.
        String end = (LocalDate.now(ZoneId.of("Asia/Taipei")).getYear() + 1) + "/01/01";
        // The expiration is expected on January 1 of next year in Taipei time, so the expected
        // text is the current year plus one followed by "/01/01".
        assertTrue(texts(main), texts(main).contains(main.getString(R.string.memberzone_membercard_expiration, end)));
        // The store member's card turns over to its barcode.
        MemberCardView card = find(content(main).getView(), MemberCardView.class);
        // The indicator is checked before the tap, showing that the card has a barcode to turn to.
        assertEquals(android.view.View.VISIBLE, card.barcodeIndicator.getVisibility());
        card.performClick();
        waitFor(() -> {
            // Advancing the main looper by 100 ms per poll moves the turning animation along until
            // the card's second child is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return card.getChildAt(1).isShown();
        });
        screenshot(main, "member-zone-07-store-card-barcode");

        // The address book row: the member's address book page.
        RecyclerView list = zoneList(main);
        // Scrolled to the end once before waiting, since the address book row lies below the fold.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> withText(layout(main), main.getString(R.string.memberzone_location_book)) != null);
        tap(list, main.getString(R.string.memberzone_location_book));
        Activity book = open(nextStarted(main));
        WebView web = (WebView) book.findViewById(R.id.webview_wv);
        // The page loads its content into a WebView, so the test waits for the first URL it loads.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The URL must name the address book path together with the stub shop's id.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("/MyAccount/LocationBooks?&shopId=23556"));
        assertTrue(texts(book), texts(book).contains(main.getString(R.string.actionbar_title_location_book)));
    }

    /** The member data row: the member's data form. */
    private static Activity openSettings(FragmentActivity main) throws Exception {
        // Only valid while the member zone is showing, since zoneList reads the current fragment's
        // view.
        tap(zoneList(main), main.getString(R.string.memberzone_memberdata));
        return open(nextStarted(main));
    }

    /** Logged in, the member zone from the sidebar's card. */
    private static FragmentActivity openMemberZone(String phone, String password) throws Exception {
        // Each call starts a new app, so every test begins logged out.
        FragmentActivity main = (FragmentActivity) startApp();
        logIn(main, phone, password);
        visitMemberZone(main);
        return main;
    }

    /** The member zone from the sidebar's card (again, once it is open). */
    private static void visitMemberZone(FragmentActivity main) throws Exception {
        // Remembered so the wait below needs a new fragment instance rather than accepting the one
        // already shown.
        Fragment before = content(main);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // The drawer was opened without animation, and the wait ends once the logged-in card is
        // visible in it.
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).isShown());
        main.findViewById(R.id.sidebar_card_memberzone).performClick();
        // The wait needs a new MemberZoneFragment whose view exists and whose member data row is
        // laid out, so the list is ready for the helpers that follow.
        waitFor(() -> content(main) instanceof MemberZoneFragment && content(main) != before && content(main).getView() != null
                && withText(layout(main), main.getString(R.string.memberzone_memberdata)) != null);
    }

    private static RecyclerView zoneList(FragmentActivity main) {
        // Assumes the content fragment's view exists, which visitMemberZone has already waited
        // for.
        return (RecyclerView) content(main).getView().findViewById(R.id.memberzone_recyclerview);
    }

    private static Fragment content(FragmentActivity activity) {
        // The fragment currently shown in the main activity's content frame.
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
