/*
 * Walks a category's sale-page list as a user does. It opens the sidebar drawer without animation,
 * taps category rows, checks the list-mode icons and sort order, and opens the category tree
 * dialog to move to another category. Every wait re-runs `layout(main)` before looking for text,
 * because views appear only after layout. `requested(0, …)` checks the server's log from its start
 * for the query the screen sent. The second test follows the same path to a category with no
 * products and checks its empty view and the tree it opens.
 */
package com.torlanix.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.AppJob;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.views.TorlanixEmptyView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A category from the sidebar's category list: its sale pages with the list-mode toggle, sorted by price as the
 * user picks from the sort list, then another category picked from the category bar's tree.
 * The screen is the screenshots' size, so the sidebar's rows that the test sees stay laid out when the list rebinds.
 */
@Config(qualifiers = "w480dp-h800dp")
public class CategoryJobTest extends AppJob {

    @Test
    public void categoryListIsSortedAsPickedThenAnotherIsPickedFromTheTree() throws Exception {
        Activity main = startApp();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View drawer = main.findViewById(R.id.left_drawer);
        waitFor(() -> { layout(main); return withText(drawer, "Tea") != null; });
        tap(drawer, "Tea");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false); // Tea's rows open, the user shuts it
        View content = main.findViewById(R.id.content_frame);
        // the category's six teas (the gift box too), not its teaware
        waitFor(() -> { layout(main); return withText(content, "Oolong gift box") != null; });
        // Tea's list holds its teas and gift box but not the teaware items.
        assertTrue(withText(content, "Clay teapot 200ml") == null);
        // each list-mode icon shows: the chosen mode's in the side menu colour, the others in the normal button colour
        ViewGroup modes = (ViewGroup) main.findViewById(R.id.salepage_list_radiogroup);
        // Each list-mode button is drawn into a bitmap of its own size, and its centre pixel must
        // equal the side-menu colour when checked or the normal button colour otherwise.
        for (int i = 0; i < modes.getChildCount(); i++) {
            RadioButton mode = (RadioButton) modes.getChildAt(i);
            Bitmap icon = Bitmap.createBitmap(mode.getWidth(), mode.getHeight(), Bitmap.Config.ARGB_8888);
            mode.draw(new Canvas(icon));
            assertEquals(mode.isChecked() ? ColorStyleHelper.getSideMenuBackgroundColor() : ColorStyleHelper.getItemNormalButtonColor(),
                    icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        }
        screenshot(main, "browse-category-01-list");
        // The action bar's title and a tile's struck-through former price read at 4.5:1 or more.
        assertTrue(drawnContrast(main, "Categories") >= 450 && drawnContrast(main, "$800") >= 450);

        // "Recommended" is the current sort's label and opens the sort list. List rows carry two
        // leading spaces, which is how "  Price: low to high" picks the row and not the header.
        tap(content, "Recommended");
        tap(content, "  Price: low to high");
        // The wait needs both the `PriceLowToHigh` request in the log and the reordered tiles, so
        // the old list cannot pass the checks below.
        waitFor(() -> { layout(main); return requested(0, "categoryId=11&startIndex=0&orderBy=PriceLowToHigh")
                && texts(content).indexOf("Jasmine green tea bags") < texts(content).indexOf("Roasted oolong 150g"); });
        String shown = texts(content);
        assertTrue(shown.indexOf("Jasmine green tea bags") < shown.indexOf("Spring green tea 100g"));
        assertTrue(shown.indexOf("High mountain oolong 150g") < shown.indexOf("Oolong gift box"));
        screenshot(main, "browse-category-02-by-price");

        // the sort list again: its rows, the black ones and the picked one, read
        tap(content, "Price: low to high");
        // The "  Newest" row's parent holds every sort row. Each row's current background state
        // must be a `ColorDrawable` for the cast to hold.
        ViewGroup rows = (ViewGroup) withText(content, "  Newest").getParent();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            int back = ((ColorDrawable) row.getBackground().getCurrent()).getColor();
            // The row's text is the failure message, so a failing row names itself.
            assertTrue(row.getText().toString(), ColorUtils.calculateContrast(row.getCurrentTextColor(), back) > 4.5);
        }
        screenshot(main, "browse-category-03-sort-list");
        // A second tap on the header closes the sort list before the tree bar is used.
        tap(content, "Price: low to high");

        // the category bar's tree: the shop's four categories; Tea's arrow opens its three, Green tea lists its teas
        main.findViewById(R.id.salepage_category_tree_bar).performClick();
        // The tree opens as a dialog, found as Robolectric's latest dialog once it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View tree = dialog.getWindow().getDecorView();
        waitFor(() -> withText(tree, "Gift boxes") != null);
        // `texts` output is checked as a newline-joined run, so the four categories must appear in
        // this order after "Home".
        assertTrue(texts(tree).contains("Home\nTea\nTeaware\nSnacks\nGift boxes"));
        ((View) withText(tree, "Tea").getParent()).findViewById(R.id.category_tree_item_dowm_arrow).performClick();
        waitFor(() -> withText(tree, "Black tea") != null);
        assertTrue(texts(tree).contains("Tea\nOolong\nGreen tea\nBlack tea\nTeaware"));
        screenshot(tree, "browse-category-04-tree");
        // Picking a child closes the dialog and starts a new activity for that category, taken
        // from `main`'s started intents.
        tap(tree, "Green tea");
        assertTrue(!dialog.isShowing());
        Activity green = open(nextStarted(main));
        waitFor(() -> { layout(green); return withText(green, "Spring green tea 100g") != null; });
        String list = texts(green);
        assertTrue(list, list.contains("Jasmine green tea bags") && list.contains("Green tea") && !list.contains("oolong"));
        screenshot(green, "browse-category-05-green-tea");
    }

    @Test
    public void emptyCategoryTellsSoAndItsButtonOpensTheCategoryTree() throws Exception {
        Activity main = startApp();
        // the sidebar scrolled to Gift boxes, whose rows open: its Seasonal gifts has no products
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        View drawer = main.findViewById(R.id.left_drawer);
        RecyclerView rows = (RecyclerView) main.findViewById(R.id.sidebarview);
        // "Gift boxes" is tapped first so that its child row "Seasonal gifts" appears, then the
        // child is tapped.
        for (String row : new String[] {"Gift boxes", "Seasonal gifts"}) {
            waitFor(() -> {
                // Each poll scrolls position by position, laying out after each step, until the
                // row's text is found or the adapter's items run out. A missing adapter skips the
                // scrolling.
                for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount() && withText(drawer, row) == null; i++) {
                    rows.scrollToPosition(i);
                    layout(main);
                }
                return withText(drawer, row) != null;
            });
            tap(drawer, row);
        }
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START, false);
        View content = main.findViewById(R.id.content_frame);
        // The trailing `&` keeps a longer id that starts with 141 from matching.
        waitFor(() -> { layout(main); return requested(0, "categoryId=141&") && withText(content, "Other categories") != null; });
        assertTrue(texts(content).contains("No products in this category yet\nHave a look in another category.\nOther categories"));
        TextView button = (TextView) withText(content, "Other categories");
        // The button's text is checked against the empty view's own background colour.
        int back = ((ColorDrawable) find(content, TorlanixEmptyView.class).getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(button.getCurrentTextColor(), back) > 4.5);
        screenshot(main, "browse-category-06-empty");

        tap(content, "Other categories");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View tree = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(() -> withText(tree, "Gift boxes") != null);
        // The expected run now ends with "Seasonal gifts" after "Gift boxes".
        assertTrue(texts(tree).contains("Home\nTea\nTeaware\nSnacks\nGift boxes\nSeasonal gifts"));
        screenshot(tree, "browse-category-07-empty-tree");
    }
}
