package com.torlanix.o2oshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.bluetooth.BluetoothManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.torlanix.R;
import com.torlanix.stubserver.ShopServer;
import com.torlanix.stubserver.chat.SdkHost;

import io.privobex.android.sdk.media.LocalMediaSessions;
import io.privobex.android.sdk.media.PrivobexMediaService;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The stores part's jobs, each from the app's start (welcome page, main screen, sidebar) against
 * the replacement server, whose shop has stores in Taipei (Daan, Xinyi), Taichung and Kaohsiung.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StoresJobsTest.ShadowGoogleApiAvailability.class, StoresJobsTest.ShadowAppLinkData.class,
        StoresJobsTest.ShadowDeviceWebView.class,
        LocalMediaSessions.Session.class, LocalMediaSessions.Controller.class, LocalMediaSessions.Controls.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.location", "com.facebook.applinks"})
public class StoresJobsTest {

    @Implements(GoogleApiAvailability.class)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(com.facebook.applinks.AppLinkData.class)
    public static class ShadowAppLinkData {
        @Implementation
        protected static void fetchDeferredAppLinkData(Context context,
                                                       com.facebook.applinks.AppLinkData.CompletionHandler handler) {
            handler.onDeferredAppLinkDataFetched(null);
        }
    }

    /** The device's web view restores nothing from a null state (Robolectric's reads it). */
    @Implements(WebView.class)
    public static class ShadowDeviceWebView extends ShadowWebView {
        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            return inState == null ? null : super.restoreState(inState);
        }
    }

    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ShopServer.start();
        System.setProperty("torlanix.localServer", server.hostAndPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() {
        Context app = RuntimeEnvironment.getApplication();
        assumeTrue("the app is not in the build yet", app.getClass().getName().equals("com.torlanix.TorlaNixApp"));
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(app);
        }
        SdkHost.prepare();
        ShadowStatFs.registerStats(app.getCacheDir(), 100000, 50000, 50000);
        PrivobexMediaService media = Robolectric.buildService(PrivobexMediaService.class).create().get();
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PrivobexMediaService.class),
                media.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // The user lets the app use the device's location, which is on.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void storeListByCityAndAreaAndAStoresDetail() throws Exception {
        final Activity main = openMain();
        sidebar(main, R.string.sidebar_item_physicalstore_info);
        waitFor(() -> find(main, "Taipei/Torla Tea Daan") != null);
        screenshot(main, "stores-01-list");

        // The header's city/area tree: Taipei expands to its areas and collapses again.
        clickText(main, main.getString(R.string.o2o_newlocation_storetree_right));
        final View tree = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(tree, "Taipei");
        waitFor(() -> find(tree, "Xinyi") != null);
        screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "stores-02-tree-taipei");
        clickText(tree, "Taipei");
        waitFor(() -> find(tree, "Xinyi") == null);

        // Taichung's West area: its one store.
        clickText(tree, "Taichung");
        clickText(tree, "West");
        waitFor(() -> find(main, "Taichung/Torla Tea Taichung") != null && find(main, "Taipei/Torla Tea Daan") == null);
        assertNotNull(find(main, "TaichungWest"));
        screenshot(main, "stores-03-list-taichung-west");

        // All of Taipei (its tag entry), then the Xinyi store's detail.
        clickText(main, main.getString(R.string.o2o_newlocation_storetree_right));
        final View tree2 = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(tree2, "Taipei");
        clickText(tree2, main.getString(R.string.o2o_newlocation_storetree_right));
        waitFor(() -> find(main, "Taipei/Torla Tea Xinyi") != null && find(main, "Taipei") != null);
        screenshot(main, "stores-04-list-taipei");
        clickText(main, "Taipei/Torla Tea Xinyi");
        final Activity detail = open(nextStarted(main));
        waitFor(() -> find(detail, "No. 20, Song Road") != null);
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
        final Activity main = openMain();
        sidebar(main, R.string.sidebar_item_aboutus);
        waitFor(() -> find(main, "Company: Torla Tea Co.") != null);
        screenshot(main, "stores-07-shop-introduction");

        ViewPager pages = find(main.getWindow().getDecorView(), ViewPager.class);
        clickText(main, main.getString(R.string.shop_information_customer_services));
        waitFor(() -> pages.getCurrentItem() == 2 && find(main, "Mon-Fri 9:00-18:00") != null);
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

        final Activity main = openMain();
        logIn(main, "0912345678", "tea12345");
        sidebar(main, R.string.sidebar_item_crmcoupon);
        waitFor(() -> find(main, "M000001") != null && find(main, "0912345678") != null);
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

    // ---- from the start ----

    private Activity openMain() throws Exception {
        Activity welcome = Robolectric.buildActivity(activity("com.torlanix.WelcomePageActivity")).setup().get();
        Intent next = nextStarted(welcome);
        final Activity main = Robolectric.buildActivity(activity(next.getComponent().getClassName()), next).setup().get();
        waitFor(() -> count(main.findViewById(android.R.id.content)) > 3);
        return main;
    }

    /** The screen an intent starts: its component, or the one whose filter takes its scheme link. */
    private Activity open(Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(activity(name), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    private Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; server log: " + server.log);
    }

    /** The sidebar's login: the member's phone, then the password. */
    private void logIn(Activity main, String phone, String password) throws Exception {
        waitFor(() -> main.findViewById(R.id.sidebar_card_login) != null);
        main.findViewById(R.id.sidebar_card_login).performClick();
        final FragmentActivity login = (FragmentActivity) open(nextStarted(main));
        waitFor(() -> ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().length() > 0);
        type(login, R.id.id_et_phone, phone);
        login.findViewById(R.id.id_btn_login).performClick();
        waitFor(() -> login.findViewById(R.id.id_et_passwd) != null);
        type(login, R.id.id_et_passwd, password);
        login.findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(login::isFinishing);
    }

    private static void type(Activity activity, int inputId, String text) {
        ((EditText) activity.findViewById(inputId).findViewById(R.id.id_et_input)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean requested(String part) {
        for (String line : server.log) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** A tap on the sidebar's row with the text, scrolled to as a user would. */
    private void sidebar(Activity main, int text) throws Exception {
        String title = main.getString(text);
        DrawerLayout drawer = find(main.getWindow().getDecorView(), DrawerLayout.class);
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.sidebarview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount() && find(list, title) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        clickText(main, title);
    }

    private void clickText(Activity activity, String text) throws Exception {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** A tap on the text's row: the nearest clickable view that holds it. */
    private void clickText(View root, String text) throws Exception {
        final View[] found = new View[1];
        waitFor(() -> (found[0] = find(root, text)) != null);
        View view = found[0];
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int count(View view) {
        int n = 1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    /** Draws the activity's window into a PNG in target/screenshots. */
    private static void screenshot(Activity activity, String name) throws IOException {
        screenshot(activity.getWindow().getDecorView(), name);
    }

    private static void screenshot(View root, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
