package com.torlanix.sidebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.licenses.LicensesFragment;
import com.torlanix.memberzone.v2.MemberZoneFragment;
import com.torlanix.module.login.MemberJobs;
import com.torlanix.notify.NotifyFragment;
import com.torlanix.settings.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The sidebar's jobs from the app's start: a guest's sidebar (the login button, the settings row
 * opening settings and the licences from there, the notifications row opening the shop's messages
 * and a message its page) and a member's (the member card once logged in).
 */
public class SidebarJobsTest extends MemberJobs {

    @Test
    public void guestOpensSettingsAndTheLicencesFromTheSidebar() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_not_login_view).getVisibility() == View.VISIBLE);

        RecyclerView sidebar = (RecyclerView) main.findViewById(R.id.sidebarview);
        // The sidebar's rows grow as the shop's data comes in: scroll to the last one until settings shows.
        waitFor(() -> {
            sidebar.scrollToPosition(sidebar.getAdapter().getItemCount() - 1);
            return withText(sidebar, main.getString(R.string.sidebar_item_settings)) != null;
        });
        tap(sidebar, main.getString(R.string.sidebar_item_settings));
        waitFor(() -> content(main) instanceof SettingsFragment);
        RecyclerView list = (RecyclerView) content(main).getView();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> withText(list, main.getString(R.string.setting_3rd_party_sorfware_notice)) != null);
        screenshot(main, "member-sidebar-02-settings");

        tap(list, main.getString(R.string.setting_3rd_party_sorfware_notice));
        Intent toLicences = nextStarted(main);
        FragmentActivity holder = (FragmentActivity) Robolectric.buildActivity(activityClass(toLicences), toLicences).setup().get();
        waitFor(() -> holder.findViewById(R.id.fragment_settings_licenses_textview) != null);
        assertTrue(hasFragment(holder, LicensesFragment.class));
    }

    @Test
    public void memberSeesTheMemberCardOnceLoggedIn() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        logIn(main, "0912345678", "tea12345");
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The member data the login kept refreshes the card: the member's name instead of log in.
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.sidebar_card_not_login_view).getVisibility());
        assertEquals("Lin Mei", ((TextView) main.findViewById(R.id.sidebar_card_login_user_name)).getText().toString());
    }

    @Test
    public void memberOpensTheMemberZoneWithTheTiersPromotions() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        logIn(main, "0912345678", "tea12345");
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.sidebar_card_memberzone).performClick();
        // The member card shows a running promotion of the member's tier.
        waitFor(() -> content(main) instanceof MemberZoneFragment
                && withText(content(main).getView(), "Any 2 oolongs, 100 off") != null);
        screenshot(main, "member-sidebar-04-member-zone");
    }

    @Test
    public void notificationsListTheShopsMessagesAndOpenOne() throws Exception {
        FragmentActivity main = (FragmentActivity) startApp();
        RecyclerView sidebar = (RecyclerView) main.findViewById(R.id.sidebarview);
        waitFor(() -> withText(sidebar, main.getString(R.string.sidebar_item_announce)) != null);
        tap(sidebar, main.getString(R.string.sidebar_item_announce));
        waitFor(() -> content(main) instanceof NotifyFragment && withText(content(main).getView(), "Spring teas are in") != null);
        screenshot(main, "member-notify-01-list");

        tap(content(main).getView(), "Spring teas are in");
        Intent page = nextStarted(main);
        // The message's link opens in the content holder's web page.
        assertEquals("com.torlanix.ContentFragmentHolder", activityClass(page).getName());
        assertEquals("com.torlanix.web.QuestionFragment", page.getStringExtra("com.torlanix.extra.targetName"));
    }

    private static Fragment content(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static boolean hasFragment(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return true;
            }
        }
        return false;
    }
}
