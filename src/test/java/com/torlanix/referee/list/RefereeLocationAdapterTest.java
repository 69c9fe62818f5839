/*
 * Checks the adapter behind the referee page's store list under Robolectric, with
 * PlayServicesUtils shadowed to report no Play services and the app's context proxy pointed at the
 * test application. Both tests feed the same four rows, two headers each followed by one store,
 * after switching the location providers on or off through the shadow LocationManager.
 * getItemViewType gives 0 for a header row and 1 for a store row. With location on, rows 0 and 2
 * are headers; with it off, only row 0 is.
 */
package com.torlanix.referee.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.data.ShopConfig;
import com.torlanix.data.model.referee.RefereeLocationListInfo;
import com.torlanix.module.base.appcontext.AppContextProvider;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.text.PlayServicesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

/**
 * The referee page's store list: row 0 is a header, and with location service on and the
 * nearest store shown under its own header, row 2 heads the full list as well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RefereeLocationAdapterTest.NoPlayServices.class,
        instrumentedPackages = "com.torlanix.module.base.text")
public class RefereeLocationAdapterTest {

    /** The device has no Google Play services, so the location provider builds no API client. */
    @Implements(PlayServicesUtils.class)
    public static class NoPlayServices {
        /**
         * Replaces the static check for any context; the class's package is instrumented in the
         * Config so this shadow takes effect.
         */
        @Implementation
        public static boolean isAvailable(Context context) {
            return false;
        }
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The proxy's delegate is set again before every test so code reading the context through
        // it gets the test application; the shop config and the default icon come back null.
        AppContextProxy.getInstance().delegate = new AppContextProvider() {
            public Context getContext() { return context; }
            public Resources getResources() { return context.getResources(); }
            public ShopConfig getAppData() { return null; }
            public Drawable getDefaultIcon() { return null; }
        };
    }

    /**
     * Header rows carry only a title; store rows get Ids 1 and 2 so they can be told apart.
     */
    private static ArrayList<RefereeLocationListInfo> rows() {
        ArrayList<RefereeLocationListInfo> rows = new ArrayList<>();
        rows.add(new RefereeLocationListInfo("Nearest store"));
        RefereeLocationListInfo a = new RefereeLocationListInfo("Store A");
        a.Id = 1;
        rows.add(a);
        rows.add(new RefereeLocationListInfo("All stores"));
        RefereeLocationListInfo b = new RefereeLocationListInfo("Store B");
        b.Id = 2;
        rows.add(b);
        return rows;
    }

    @Test
    public void nearbyListHasTwoHeadersAndBindsNames() {
        // GPS is switched on before the adapter is made and filled.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        RefereeLocationAdapter adapter = new RefereeLocationAdapter(context);
        // The same rows are used in both tests; only the providers' state differs.
        adapter.setLocations(rows(), false);

        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        // With location on, "All stores" at row 2 is a second header.
        assertEquals(0, adapter.getItemViewType(2));
        assertEquals(1, adapter.getItemViewType(3));

        FrameLayout parent = new FrameLayout(context);
        // Headers and stores bind into different views: the title for a header, the text for a
        // store.
        View header = adapter.getView(2, null, parent);
        assertEquals("All stores",
                ((TextView) header.findViewById(R.id.referee_location_list_item_title)).getText().toString());
        View store = adapter.getView(3, null, parent);
        assertEquals("Store B",
                ((TextView) store.findViewById(R.id.referee_location_list_item_text)).getText().toString());
    }

    @Test
    public void withoutLocationServiceOnlyTheFirstRowIsAHeader() {
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both GPS and network are off, so the adapter sees no location service at all.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        RefereeLocationAdapter adapter = new RefereeLocationAdapter(context);
        adapter.setLocations(rows(), false);
        assertEquals(0, adapter.getItemViewType(0));
        // Without location the same "All stores" row gets type 1, like a store.
        assertEquals(1, adapter.getItemViewType(2));
    }
}
