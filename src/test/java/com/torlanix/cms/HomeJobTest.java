/*
 * Checks the home tab against the replacement shop server and a stub chat server. It starts the
 * chat server and points the SDK at it before `startApp`, so the LIVE button can appear. It reads
 * the home fragment's view from the pager, waits with layout passes for CMS text, and checks
 * contrast on the LIVE button and on prices. It scrolls the block list to the end and back, then
 * taps a product and checks the started page's `SalePageId` extra.
 */
package com.torlanix.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.R;
import com.torlanix.AppJob;
import com.torlanix.stubserver.chat.ChatServer;

import org.junit.Test;

/** The home tab: the CMS theme's blocks from the replacement server, a product tile opens its page. */
public class HomeJobTest extends AppJob {

    @Test
    public void homeShowsItsBlocksAndAProductOpensItsPage() throws Exception {
        ChatServer chat = new ChatServer(); // the SDK's servers: their live list shows the LIVE button
        chat.start();
        chat.pointSdkHere();
        Activity main = startApp();
        ViewPager pager = (ViewPager) main.findViewById(R.id.shop_main_pager);
        // The pager adapter's item 0 is the home fragment, and its view is searched directly.
        View home = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        waitFor(() -> { layout(main); return withText(home, "Roasted oolong 150g") != null; });
        assertNotNull(withText(home, "This week"));
        assertNotNull(withText(home, "Oolong"));
        assertNotNull(withText(home, "$680"));
        // The LIVE button (a promotion is on live) reads at 4.5:1 or more, also pressed, in another colour.
        try {
            View live = main.findViewById(R.id.shop_home_v4_live_container);
            // The wait needs the LIVE container on screen and holding the "LIVE" text before the
            // contrast check.
            waitFor(() -> { layout(main); return live.isShown() && withText(live, "LIVE") != null; });
            screenshot(main, "browse-home-01-top");
            assertReadsAlsoPressed(live);
        } finally {
            // The chat server stops even when a LIVE check fails.
            chat.stop();
        }

        // further down: the newest teas and the blog block
        RecyclerView blocks = find(home, RecyclerView.class);
        // Scrolling to the last adapter position brings the blog block into layout.
        blocks.scrollToPosition(blocks.getAdapter().getItemCount() - 1);
        waitFor(() -> { layout(main); return withText(home, "How to brew oolong") != null; });
        assertNotNull(withText(home, "From the blog"));
        screenshot(main, "browse-home-02-bottom");
        // A tile's price and its struck-through former price, and the tabs not chosen, read at 4.5:1 or more.
        for (String shown : new String[] {"$680", "$800", "Articles"}) {
            // Each string is the failure message, so a failing contrast names its text.
            assertTrue(shown, drawnContrast(main, shown) >= 450);
        }

        // The list scrolls back to the top so the first product tile is laid out again for the
        // tap.
        blocks.scrollToPosition(0);
        waitFor(() -> { layout(main); return withText(home, "High mountain oolong 150g") != null; });
        tap(home, "High mountain oolong 150g");
        Intent page = nextStarted(main);
        Activity product = open(page);
        waitFor(() -> { layout(product); return withText(product.getWindow().getDecorView(), "210 sold") != null; });
        // The tile must pass sale page 1001 under `ProductPageArgumentProvider`'s key, the same id
        // the link and push tests use.
        assertEquals(1001, page.getExtras().getInt(
                "com.torlanix.module.base.navigator.argument.provider.ProductPageArgumentProvider.SalePageId"));
        screenshot(product, "browse-home-03-product");
    }
}
