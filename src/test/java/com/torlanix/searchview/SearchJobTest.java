/*
 * Runs the search flow from the main screen's search action through the search page, the results
 * list and the price filter, against the stub shop server. Robolectric's SearchManager gives no
 * SearchableInfo, so ShadowSearchManager builds one from the manifest's meta-data, which lets
 * SearchView submit a query as an ACTION_SEARCH intent. The first test goes from results to an
 * empty result and back; the two screen-size tests share filterOpened and priceFilterApplies,
 * which store the test screen's size in the inherited screenWidth and screenHeight before the app
 * starts.
 */
package com.torlanix.searchview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.torlanix.R;
import com.torlanix.AppJob;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Constructor;

/**
 * The shadow replaces SearchManager for every test in this class.
 */
@Config(shadows = SearchJobTest.ShadowSearchManager.class)
public class SearchJobTest extends AppJob {

    /** The device's search manager: the searchable an activity names in the manifest (Robolectric gives none). */
    @Implements(SearchManager.class)
    public static class ShadowSearchManager {
        @Implementation
        protected SearchableInfo getSearchableInfo(ComponentName component) throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            PackageManager pm = app.getPackageManager();
            ActivityInfo info = pm.getActivityInfo(component, PackageManager.GET_META_DATA);
            // With no meta-data at all, or no default_searchable, the lookup stays on the
            // asked-for component.
            String target = info.metaData == null ? null : info.metaData.getString("android.app.default_searchable");
            if (target != null) {
                // A name starting with "." is relative to the package, so the package name is put
                // in front.
                component = new ComponentName(app, target.startsWith(".") ? app.getPackageName() + target : target);
                info = pm.getActivityInfo(component, PackageManager.GET_META_DATA);
            }
            XmlResourceParser xml = app.getResources().getXml(info.metaData.getInt("android.app.searchable"));
            // Skips ahead to the root element, whose attributes the constructor reads from the
            // parser.
            while (xml.next() != XmlPullParser.START_TAG) {
            }
            // The constructor is not public, so it is made accessible by reflection.
            Constructor<SearchableInfo> make = SearchableInfo.class.getDeclaredConstructor(
                    Context.class, AttributeSet.class, ComponentName.class);
            make.setAccessible(true);
            return make.newInstance(app, xml, component);
        }
    }

    @Test
    public void keywordFindsItsSalePagesAndAPriceFilterNarrowsThem() throws Exception {
        Activity main = startApp();
        main.findViewById(R.id.action_search).performClick();
        Activity search = open(nextStarted(main));
        View page = search.getWindow().getDecorView();
        // the shop's hot keywords
        waitFor(() -> { layout(search); return withText(page, "green tea") != null; });
        screenshot(search, "browse-search-01-page");

        // an empty keyword is not submitted: the search page stays
        SearchView searchView = find(page, SearchView.class);
        // Submitting an empty query starts no activity, so the next started activity is null.
        searchView.setQuery("", true);
        layout(search);
        assertNull(shadowOf(search).getNextStartedActivity());

        searchView.setQuery("oolong", true);
        // A non-empty query starts the search intent.
        Intent submitted = nextStarted(search);
        assertEquals(Intent.ACTION_SEARCH, submitted.getAction());
        Activity results = open(submitted);
        View list = results.getWindow().getDecorView();
        waitFor(() -> { layout(results); return withText(list, "Roasted oolong 150g") != null; });
        assertTrue(requested(0, "GetShopSalePageBySearch?"));
        assertNotNull(withText(list, "High mountain oolong 150g"));
        assertNotNull(withText(list, "Oolong gift box"));
        // The teapot does not match "oolong", so it is not in the results.
        assertNull(withText(list, "Clay teapot 200ml"));
        screenshot(results, "browse-search-02-results");

        // from 600 up: the roasted oolong (560) drops out
        tap(list, "Filter");
        View filter = results.findViewById(R.id.dropdown_filter);
        // The filter's first EditText takes the price to start from.
        find(filter, EditText.class).setText("600");
        tap(filter, "OK");
        waitFor(() -> { layout(results); return withText(list, "Roasted oolong 150g") == null
                && withText(list, "High mountain oolong 150g") != null; });
        assertNotNull(withText(list, "Oolong gift box"));
        screenshot(results, "browse-search-03-filtered");

        // from 5000 up nothing: the empty message shows below the sort/filter bar and the popular searches, all
        // drawn in sight; a touch on Filter opens the panel in sight, and from 600 up again the results come back
        tap(list, "Filter");
        // No product costs 5000 or more, so the list comes back empty.
        find(filter, EditText.class).setText("5000");
        tap(filter, "OK");
        waitFor(() -> { layout(results); return withText(list, "No products found") != null
                && withText(list, "teapot") != null && !filter.isShown(); });
        // The empty message, the sort/filter bar's labels and a popular search must each be drawn
        // at or above the 450 mark, like the buttons' contrast checks.
        assertTrue(drawnContrast(results, "No products found") >= 450 && drawnContrast(results, "Filter") >= 450
                && drawnContrast(results, "Relevance") >= 450 && drawnContrast(results, "teapot") >= 450);
        screenshot(results, "browse-search-04-nothing-found");
        // The button is reached by a touch at its centre on screen, not by a click call on the
        // view.
        touchCentre(results, results.findViewById(R.id.salepage_list_filter_button));
        waitFor(() -> filter.isShown() && drawnContrast(results, "OK") >= 450);
        find(filter, EditText.class).setText("600");
        touchCentre(results, results.findViewById(R.id.search_filter_ok));
        waitFor(() -> { layout(results); return withText(list, "High mountain oolong 150g") != null
                && withText(list, "No products found") == null; });
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void sidewaysTheFilterAppliesAndItsChoicesRead() throws Exception {
        // The qualifier makes the screen landscape, 640 by 360 dp.
        Activity results = filterOpened("sideways");
        // each pay and shipping choice reads, not chosen and chosen, and the two look apart
        for (int group : new int[] {R.id.search_filter_pay_layout, R.id.search_filter_shipping_layout}) {
            ViewGroup choices = results.findViewById(group);
            for (int i = 0; i < choices.getChildCount(); i++) {
                CheckBox choice = (CheckBox) choices.getChildAt(i);
                // Each box is read unchecked and checked, then unchecked again, so no pay or
                // shipping choice narrows the price check that follows.
                int[] off = backAndTextContrast(choice);
                choice.setChecked(true);
                int[] on = backAndTextContrast(choice);
                choice.setChecked(false);
                assertTrue(choice.getText() + " reads " + off[1] + "%, chosen " + on[1] + "%",
                        off[1] >= 450 && on[1] >= 450 && off[0] != on[0]);
            }
        }
        priceFilterApplies(results);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void onAShortPhoneTheFilterApplies() throws Exception {
        // A small portrait screen, 320 by 470 dp, where the panel's buttons must still fit.
        priceFilterApplies(filterOpened("short"));
    }

    /** The results for "oolong" on the test's screen, from the app's start, with the filter opened by a touch. */
    private static Activity filterOpened(String size) throws Exception {
        // Read from the qualifier's display metrics before the app starts, so the window checks
        // below use the test's screen.
        screenWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        screenHeight = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        Activity main = startApp();
        main.findViewById(R.id.action_search).performClick();
        Activity search = open(nextStarted(main));
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("oolong", true);
        Activity results = open(nextStarted(search));
        waitFor(() -> { layout(results); return withText(results, "Roasted oolong 150g") != null; });
        touchCentre(results, results.findViewById(R.id.salepage_list_filter_button));
        View filter = results.findViewById(R.id.dropdown_filter);
        // The panel counts as open once it is shown and its "Credit card" choice is there.
        waitFor(() -> filter.isShown() && withText(filter, "Credit card") != null);
        screenshot(results, "browse-search-05-filter-" + size);
        return results;
    }

    /** The filter's Cancel and OK lie within the window, and a touch on OK applies a price range from 600. */
    private static void priceFilterApplies(Activity results) throws Exception {
        for (int id : new int[] {R.id.search_filter_cancel, R.id.search_filter_ok}) {
            View button = results.findViewById(id);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            // Each button's top must not be above the window and its bottom must lie within the
            // screen height.
            assertTrue("at " + at[1] + " of " + screenHeight, at[1] >= 0 && at[1] + button.getHeight() <= screenHeight);
        }
        find(results.findViewById(R.id.dropdown_filter), EditText.class).setText("600");
        touchCentre(results, results.findViewById(R.id.search_filter_ok));
        // From 600 up, the roasted oolong at 560 drops out while the high mountain oolong stays.
        waitFor(() -> { layout(results); return withText(results, "Roasted oolong 150g") == null
                && withText(results, "High mountain oolong 150g") != null; });
    }
}
