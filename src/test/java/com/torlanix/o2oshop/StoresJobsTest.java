package com.torlanix.o2oshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.bluetooth.BluetoothManager;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torlanix.AppJob;
import com.torlanix.R;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * The stores part's jobs, each from the app's start (welcome page, main screen, sidebar) against
 * the replacement server, whose shop has stores in Taipei (Daan, Xinyi), Taichung and Kaohsiung.
 */
@Config(instrumentedPackages = "com.google.android.gms.location")
public class StoresJobsTest extends AppJob {

    @Before
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        // The user lets the app use the device's location, which is on.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void storeListByCityAndAreaAndAStoresDetail() throws Exception {
        final Activity main = startApp();
        sidebar(main, R.string.sidebar_item_physicalstore_info);
        waitFor(() -> withText(main, "Taipei/Torla Tea Daan") != null);
        screenshot(main, "stores-01-list");

        // The header's city/area tree: Taipei expands to its areas and collapses again.
        clickText(main, main.getString(R.string.o2o_newlocation_storetree_right));
        final View tree = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(tree, "Taipei");
        waitFor(() -> withText(tree, "Xinyi") != null);
        screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "stores-02-tree-taipei");
        clickText(tree, "Taipei");
        waitFor(() -> withText(tree, "Xinyi") == null);

        // Taichung's West area: its one store.
        clickText(tree, "Taichung");
        clickText(tree, "West");
        waitFor(() -> withText(main, "Taichung/Torla Tea Taichung") != null && withText(main, "Taipei/Torla Tea Daan") == null);
        assertNotNull(withText(main, "TaichungWest"));
        screenshot(main, "stores-03-list-taichung-west");

        // All of Taipei (its tag entry), then the Xinyi store's detail.
        clickText(main, main.getString(R.string.o2o_newlocation_storetree_right));
        final View tree2 = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(tree2, "Taipei");
        clickText(tree2, main.getString(R.string.o2o_newlocation_storetree_right));
        waitFor(() -> withText(main, "Taipei/Torla Tea Xinyi") != null && withText(main, "Taipei") != null);
        screenshot(main, "stores-04-list-taipei");
        clickText(main, "Taipei/Torla Tea Xinyi");
        final Activity detail = open(nextStarted(main));
        waitFor(() -> withText(detail, "No. 20, Song Road") != null);
        screenshot(detail, "stores-05-detail");

        // The address opens the store on the map, with its marker.
        clickText(detail, "No. 20, Song Road");
        Intent toMap = nextStarted(detail);
        assertEquals("com.torlanix.o2oshop.map.StoreMapFragment", toMap.getStringExtra("com.torlanix.extra.targetName"));
        final Activity map = open(toMap);
        screenshot(map, "stores-06-map");
    }

    @Test
    public void theShopsIntroductionNoticeAndCustomerServicePages() throws Exception {
        final Activity main = startApp();
        sidebar(main, R.string.sidebar_item_aboutus);
        waitFor(() -> withText(main, "Company: Torla Tea Co.") != null);
        screenshot(main, "stores-07-shop-introduction");

        ViewPager pages = find(main.getWindow().getDecorView(), ViewPager.class);
        clickText(main, main.getString(R.string.shop_information_customer_services));
        waitFor(() -> pages.getCurrentItem() == 2 && withText(main, "Mon-Fri 9:00-18:00") != null);
        screenshot(main, "stores-08-customer-service");

        clickText(main, main.getString(R.string.shop_information_shopping));
        waitFor(() -> pages.getCurrentItem() == 1);
        screenshot(main, "stores-09-shopping-notice");
    }

    @Test
    public void beaconPairingAtTheStoresCounter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Bluetooth LE is on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);

        final Activity main = startApp();
        logIn(main, "0912345678", "tea12345");
        sidebar(main, R.string.sidebar_item_crmcoupon);
        waitFor(() -> withText(main, "M000001") != null && withText(main, "0912345678") != null);
        screenshot(main, "stores-10-beacon-pairing");

        // The store's beacon, half a metre away, in the library's next ranging result.
        Beacon.setDistanceCalculator((txPower, rssi) -> Math.pow(10, (txPower - rssi) / 20.0));
        Beacon beacon = new Beacon.Builder().setId1("0b50238d-d3ef-4586-b3a0-12b31b3b3077").setId2("1").setId3("601")
                .setTxPower(-59).setRssi(-53).build();
        BeaconManager beacons = BeaconManager.getInstanceForApplication(app);
        for (RangeNotifier notifier : beacons.getRangingNotifiers()) {
            notifier.didRangeBeaconsInRegion(Collections.singletonList(beacon), new Region("myRangingUniqueId", null, null, null));
        }
        waitFor(() -> requested("AddLocationMemberRequest"));
        // Five seconds of ranging later the pairing shows, with the way back home.
        waitFor(() -> main.findViewById(R.id.navigateToHome).isShown());
        screenshot(main, "stores-11-beacon-paired");
    }
}
