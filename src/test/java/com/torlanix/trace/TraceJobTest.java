/*
 * Exercises favourites on the main screen against the test server inherited from AppJob. The first
 * test finds a home tile by its product name, climbs to the tile's heart and taps it, then opens
 * the sidebar's favourites list and uses its cart and delete buttons. Each step is checked both on
 * the screen and in the server's request log. The second test checks the empty-state texts of the
 * favourites and recently viewed pages for a guest who has none of either.
 */
package com.torlanix.trace;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.module.base.views.FavoritePopBox;
import com.torlanix.AppJob;

import org.junit.Test;

/**
 * Favourites: a home tile's heart adds its sale page, the sidebar's list shows it, its cart button adds it to the cart
 * (the main screen's cart badge counts it), its delete button removes it.
 */
public class TraceJobTest extends AppJob {

    @Test
    public void favouriteIsAddedListedAndRemoved() throws Exception {
        Activity main = startApp();
        ViewPager pager = (ViewPager) main.findViewById(R.id.shop_main_pager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0); // the home page's pages come with the shop's data
        // Searches for the tile in the view of the pager's first page.
        View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> { layout(main); return withText(home, "Roasted oolong 150g") != null; });
        View tile = withText(home, "Roasted oolong 150g");
        // Climbs from the product name to the ancestor that holds a FavoritePopBox, which is the
        // tile's heart.
        while (find(tile, FavoritePopBox.class) == null) {
            tile = (View) tile.getParent();
        }
        find(tile, FavoritePopBox.class).performClick();
        // Searches from position 0, since nothing before this point adds a favourite.
        waitFor(() -> requested(0, "TraceSalePageList/InsertItem"));

        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        layout(main);
        tap(main.findViewById(R.id.left_drawer), "Favourites");
        View content = main.findViewById(R.id.content_frame);
        waitFor(() -> { layout(main); return withText(content, "Roasted oolong 150g") != null; });
        // The other product must not be listed, which shows that only the tapped tile was added.
        assertNull(withText(content, "High mountain oolong 150g"));
        screenshot(main, "browse-trace-01-list");

        // Records the log length so that only the cart insert caused by this tap is matched.
        int from = server.log.size();
        content.findViewById(R.id.trace_addshoppingcart).performClick();
        waitFor(() -> requested(from, "ShoppingCartV4/InsertItem"));
        // The badge is the bubble text inside the toolbar; "1" means the single favourite is now
        // in the cart.
        TextView badge = (TextView) main.findViewById(R.id.toolbar).findViewById(R.id.bubble_text);
        waitFor(() -> { layout(main); return "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE; });
        screenshot(main, "browse-trace-02-in-cart");

        content.findViewById(R.id.trace_delete).performClick();
        waitFor(() -> { layout(main); return withText(content, "Roasted oolong 150g") == null; });
        // Removal is checked on screen first and then in the log from position 0, since nothing
        // else in this test deletes a favourite.
        waitFor(() -> requested(0, "TraceSalePageList/DeleteItem"));
        screenshot(main, "browse-trace-03-removed");
    }

    @Test
    public void newGuestsFavouritesAndRecentlyViewedTellTheyAreEmpty() throws Exception {
        Activity main = startApp();
        View content = main.findViewById(R.id.content_frame);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        sidebar(main, R.string.sidebar_card_trace_label);
        // Closed without animation so the content frame can be read at once.
        drawer.closeDrawer(GravityCompat.START, false);
        waitFor(() -> { layout(main); return withText(content, "No favourites yet") != null; });
        screenshot(main, "browse-trace-04-no-favourites");
        sidebar(main, R.string.sidebar_item_history);
        drawer.closeDrawer(GravityCompat.START, false);
        // The title and hint are matched together, joined by a newline.
        waitFor(() -> { layout(main); return texts(content).contains("Nothing viewed yet\nProducts you look at show here."); });
        screenshot(main, "browse-trace-05-nothing-viewed");
    }
}
