package com.torlanix.category;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.torlanix.R;
import com.torlanix.AppJob;

import org.junit.Test;

/** A category from the sidebar's category list: its sale pages, then sorted by price as the user picks. */
public class CategoryJobTest extends AppJob {

    @Test
    public void categoryListIsSortedAsPicked() throws Exception {
        Activity main = startApp();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View drawer = main.findViewById(R.id.left_drawer);
        waitFor(() -> { layout(main); return withText(drawer, "Tea") != null; });
        tap(drawer, "Tea");
        View content = main.findViewById(R.id.content_frame);
        // the category's six teas (the gift box too), not its teaware
        waitFor(() -> { layout(main); return withText(content, "Oolong gift box") != null; });
        assertTrue(withText(content, "Clay teapot 200ml") == null);
        screenshot(main, "browse-category-01-list");

        tap(content, "Recommended");
        tap(content, "  Price: low to high");
        waitFor(() -> { layout(main); return requested(0, "categoryId=11&startIndex=0&orderBy=PriceLowToHigh")
                && texts(content).indexOf("Jasmine green tea bags") < texts(content).indexOf("Roasted oolong 150g"); });
        String shown = texts(content);
        assertTrue(shown.indexOf("Jasmine green tea bags") < shown.indexOf("Spring green tea 100g"));
        assertTrue(shown.indexOf("High mountain oolong 150g") < shown.indexOf("Oolong gift box"));
        screenshot(main, "browse-category-02-by-price");
    }
}
