package com.torlanix.o2oshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.bluetooth.BluetoothManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.torlanix.AppJob;
import com.torlanix.R;
import com.torlanix.module.base.location.LocationProvider;
import com.torlanix.o2oshop.geofence.O2OLBSIntentService;
import com.torlanix.o2oshop.geofence.O2OLBSServiceByGMS;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stores part's jobs, each from the app's start (welcome page, main screen, sidebar) against
 * the replacement server, whose shop has stores in Taipei (Daan, Xinyi), Taichung and Kaohsiung.
 */
@Config(shadows = {StoresJobsTest.ShadowPlayServicesClient.class, AppJob.ShadowPushToken.class},
        instrumentedPackages = {"com.google.android.gms.location", "com.google.firebase.iid"})
public class StoresJobsTest extends AppJob {

    /**
     * The device's Play services as far as the app uses them (Robolectric has no shadows for
     * them): a location client that connects, hands the device's last known location (Robolectric's
     * location manager) to the app's location listeners, and keeps the geofences the app registers
     * with the intent it sends when the device enters them.
     */
    @Implements(GoogleApiClient.Builder.class)
    public static class ShadowPlayServicesClient {
        static final Map<String, Geofence> geofences = new LinkedHashMap<>();
        static PendingIntent geofenceIntent;
        static final Set<LocationListener> listeners = new LinkedHashSet<>();
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();
        @RealObject private GoogleApiClient.Builder builder;

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks listener) {
            callbacks.add(listener);
            return builder;
        }

        @Implementation
        protected GoogleApiClient build() {
            return new PlayServicesClient(callbacks);
        }

        /** The device is at a location: its location manager and the app's fused location listeners have it. */
        static void moveTo(Location where) {
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .simulateLocation(where);
            for (LocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(where);
            }
        }

        /** The device comes within the registered geofences around a location: Play services sends their intent. */
        static void enter(Location where) throws PendingIntent.CanceledException {
            ArrayList<byte[]> entered = new ArrayList<>();
            for (Geofence fence : geofences.values()) {
                // Its circle as the geofence tells it: "... id:604 transitions:1 24.150000, 120.660000 200m ...".
                Matcher circle = Pattern.compile(" ([-\\d.]+), ([-\\d.]+) ([\\d.]+)m").matcher(fence.toString());
                float[] distance = new float[1];
                if (circle.find()) {
                    Location.distanceBetween(where.getLatitude(), where.getLongitude(),
                            Double.parseDouble(circle.group(1)), Double.parseDouble(circle.group(2)), distance);
                    if (distance[0] <= Float.parseFloat(circle.group(3))) {
                        entered.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) fence));
                    }
                }
            }
            geofenceIntent.send(RuntimeEnvironment.getApplication(), 0, new Intent()
                    .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                    .putExtra("com.google.android.location.intent.extra.geofence_list", entered)
                    .putExtra("com.google.android.location.intent.extra.triggering_location", where));
        }
    }

    /** A connected Play services client; the calls the app makes through it reach the device. */
    static final class PlayServicesClient extends GoogleApiClient {
        private final List<ConnectionCallbacks> callbacks;
        private boolean connected;

        PlayServicesClient(List<ConnectionCallbacks> callbacks) {
            this.callbacks = new ArrayList<>(callbacks);
        }

        @Override
        public void connect() {
            new Handler(Looper.getMainLooper()).post(() -> {
                connected = true;
                for (ConnectionCallbacks callback : callbacks) {
                    callback.onConnected(null);
                }
            });
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public Looper getLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        /** Geofences added, location updates asked for (answered with the last known location). */
        @Override
        public <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call) {
            GeofencingRequest request = field(call, GeofencingRequest.class);
            if (request != null) {
                for (Geofence geofence : request.getGeofences()) {
                    ShadowPlayServicesClient.geofences.put(geofence.getRequestId(), geofence);
                }
                ShadowPlayServicesClient.geofenceIntent = field(call, PendingIntent.class);
            }
            LocationListener listener = field(call, LocationListener.class);
            if (listener != null && field(call, LocationRequest.class) == null) {
                ShadowPlayServicesClient.listeners.remove(listener);
            } else if (listener != null) {
                ShadowPlayServicesClient.listeners.add(listener);
                Location last = ((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE))
                        .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (last != null) {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(last));
                }
            }
            return call;
        }

        private static <F> F field(Object call, Class<F> type) {
            for (Class<?> c = call.getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (type.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        try {
                            return type.cast(f.get(call));
                        } catch (IllegalAccessException e) {
                            throw new AssertionError(e);
                        }
                    }
                }
            }
            return null;
        }

        @Override public boolean hasConnectedApi(Api<?> api) { return connected; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return new ConnectionResult(ConnectionResult.SUCCESS); }
        @Override public ConnectionResult blockingConnect() { connect(); return new ConnectionResult(ConnectionResult.SUCCESS); }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { return blockingConnect(); }
        @Override public void reconnect() { disconnect(); connect(); }
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(); }
        @Override public void stopAutoManage(androidx.fragment.app.FragmentActivity activity) { }
        @Override public boolean isConnecting() { return false; }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks listener) { callbacks.add(listener); }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks listener) { return callbacks.contains(listener); }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks listener) { callbacks.remove(listener); }
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    }

    @Before
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The app starts as a new process would: no location provider (with its last fix) from an earlier job.
        Field provider = LocationProvider.class.getDeclaredField("instance");
        provider.setAccessible(true);
        provider.set(null, null);
        // The device's location is on (the user lets the app use it: AppJob).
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
        assertTrue(drawnContrast(main, "(02)2700-0001") >= 450 && drawnContrast(main, main.getString(R.string.o2o_newlocation_storetree_right)) >= 450);
        clickText(main, "Taipei/Torla Tea Xinyi");
        final Activity detail = open(nextStarted(main));
        waitFor(() -> withText(detail, "No. 20, Song Road") != null);
        screenshot(detail, "stores-05-detail");
        // Its section titles read at 4.5:1 or more; its Note shows the store's parking note.
        for (String title : new String[] {"Business hours", "Store intro", "Note"}) {
            int[] drawn = backAndTextContrast(withText(detail, title));
            assertTrue(title + " reads " + drawn[1] + "%", drawn[1] >= 450);
        }
        WebView note = (WebView) detail.findViewById(R.id.o2o_store_detail_note_section).findViewById(R.id.o2o_store_detail_section_wv);
        assertTrue(note.isShown() && shadowOf(note).getLastLoadDataWithBaseURL().data.equals(
                "Parking in the department store's basement: 2 hours free with your receipt."));
        assertTrue(drawnContrast(detail, "Store pickup") >= 450);

        // The address opens the store on the map, with its marker.
        clickText(detail, "No. 20, Song Road");
        Intent toMap = nextStarted(detail);
        assertEquals("com.torlanix.o2oshop.map.StoreMapFragment", toMap.getStringExtra("com.torlanix.extra.targetName"));
        final Activity map = open(toMap);
        screenshot(map, "stores-06-map");
    }

    @Test
    public void aSecondTapOnTheHeaderLeavesTheFirstTreeWhole() throws Exception {
        final Activity main = startApp();
        sidebar(main, R.string.sidebar_item_physicalstore_info);
        waitFor(() -> withText(main, "Taipei/Torla Tea Daan") != null);
        // a quick second tap opens a second tree over the first; back closes it
        clickText(main, main.getString(R.string.o2o_newlocation_storetree_right));
        final Dialog first = ShadowDialog.getLatestDialog();
        clickText(main, main.getString(R.string.o2o_newlocation_storetree_right));
        ShadowDialog.getLatestDialog().cancel();
        final View tree = first.getWindow().getDecorView();
        clickText(tree, "Taipei");
        waitFor(() -> withText(tree, "Xinyi") != null);
    }

    @Test
    public void theShopsIntroductionNoticeAndCustomerServicePages() throws Exception {
        final Activity main = startApp();
        sidebar(main, R.string.sidebar_item_aboutus);
        waitFor(() -> withText(main, "Company: Torla Tea Co.") != null);
        screenshot(main, "stores-07-shop-introduction");

        // A tap on the summary: its full text on a screen of its own (one the app declares).
        WebView summary = find(main.getWindow().getDecorView(), WebView.class);
        long now = SystemClock.uptimeMillis();
        summary.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        summary.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent full = nextStarted(main);
        assertNotNull(main.getPackageManager().resolveActivity(full, 0));
        Activity shown = open(full);
        screenshot(shown, "stores-07-shop-summary");
        WebView text = (WebView) shown.findViewById(R.id.id_web_content);
        assertEquals("A small tea shop with six stores in three cities.", shadowOf(text).getLastLoadDataWithBaseURL().data);

        ViewPager pages = find(main.getWindow().getDecorView(), ViewPager.class);
        clickText(main, main.getString(R.string.shop_information_customer_services));
        waitFor(() -> pages.getCurrentItem() == 2 && withText(main, "Mon-Fri 9:00-18:00") != null);
        screenshot(main, "stores-08-customer-service");
        assertTrue(backAndTextContrast(withText(main, "Send us a message"))[1] >= 450 && drawnContrast(main, "Shopping notes") >= 450);

        clickText(main, main.getString(R.string.shop_information_shopping));
        waitFor(() -> pages.getCurrentItem() == 1 && noticeShows(pages, "Home delivery in two working days"));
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

    /** Whether one of the pages' web views shows the notice text. */
    private static boolean noticeShows(ViewPager pages, String text) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            WebView web = find(pages.getChildAt(i), WebView.class);
            if (web != null && shadowOf(web).getLastLoadDataWithBaseURL() != null
                    && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void enteringAStoresGeofenceNotifiesAndItsTapOpensTheStoreList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The shop has geofences (LBS) round its Taipei Daan and Taichung stores.
        final Activity main = startApp();
        // The device is at the Taichung store.
        Location here = at(24.1502, 120.6601);
        ShadowPlayServicesClient.moveTo(here);

        // The main screen, with location allowed, starts the geofence service: it asks the
        // server for the geofences near the device and registers them: the Taichung store's, not Taipei's.
        Robolectric.buildService(O2OLBSServiceByGMS.class, nextService(O2OLBSServiceByGMS.class)).create().startCommand(0, 1);
        waitFor(() -> ShadowPlayServicesClient.geofences.keySet().equals(Collections.singleton("604")));
        assertTrue(requested("/webapi/Lbs/GetLbsList?shopId=23556&lat="));

        // Play services reports the entry into the Taichung store's geofence.
        ShadowPlayServicesClient.enter(here);
        Robolectric.buildService(O2OLBSIntentService.class, nextService(O2OLBSIntentService.class)).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("One of our tea rooms is around the corner", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Torla Tea Taichung", shadowOf(notification.contentIntent).getSavedIntent()
                .getStringExtra("com.torlanix.o2o.locationId"));

        // Its tap: the welcome page, the main screen, then the store list.
        Activity tapped = open(nextStarted(open(shadowOf(notification.contentIntent).getSavedIntent())));
        Intent toList = nextStarted(tapped);
        assertEquals("com.torlanix.o2oshop.location.LocationListFragment", toList.getStringExtra("com.torlanix.extra.targetName"));
        final Activity page = open(toList);
        // It offers the stores near where the device is now: the Taichung store comes first.
        clickText(page, page.getString(R.string.ok));
        waitFor(() -> withText(page, "Taichung/Torla Tea Taichung") != null);
        screenshot(page, "stores-12-geofence-store-list");

        // The refresh alarm the service set goes off: its receiver starts the service, which
        // asks the server again and registers the geofences anew.
        PendingIntent alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation;
        ShadowPlayServicesClient.geofences.clear();
        int from = server.log.size();
        alarm.send();
        Robolectric.buildService(O2OLBSServiceByGMS.class, nextService(O2OLBSServiceByGMS.class)).create().startCommand(0, 1);
        waitFor(() -> ShadowPlayServicesClient.geofences.keySet().equals(Collections.singleton("604")));
        assertTrue(requested(from, "/webapi/Lbs/GetLbsList"));
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** The next start of the service that the app asked for. */
    private static Intent nextService(Class<?> service) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> {
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(service.getName())) {
                    next[0] = started;
                    return true;
                }
            }
            return false;
        });
        return next[0];
    }

    @Test
    public void theStoreListsMapMenuShowsItsStoresOnTheMap() throws Exception {
        final Activity main = startApp();
        // The device is at the Daan store in Taipei.
        ShadowPlayServicesClient.moveTo(at(25.0331, 121.5435));
        sidebar(main, R.string.sidebar_item_physicalstore_info);
        waitFor(() -> withText(main, "Taipei/Torla Tea Daan") != null && main.findViewById(R.id.new_o2o_menu_item) != null);

        // The action bar's map button.
        main.findViewById(R.id.new_o2o_menu_item).performClick();
        Intent toMap = nextStarted(main);
        assertEquals("com.torlanix.o2oshop.map.StoreMapFragment", toMap.getStringExtra("com.torlanix.extra.targetName"));
        ArrayList<Parcelable> shops = toMap.getBundleExtra("com.torlanix.extra.targetArguments")
                .getParcelableArrayList("com.torlanix.o2oshop.shopList");
        // The list's six stores, each once (a second load while the first was on its way added them twice).
        assertEquals(6, shops.size());
        final Activity map = open(toMap);
        screenshot(map, "stores-13-list-map");
    }

    @Test
    public void theLocationWizardRewardAtTheStoresCounter() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Bluetooth LE is on.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // The member's fifth stamp on the stamp card: its free tea is due.
        server.state.memberByPhone("886", "0912345678").getAsJsonObject("RewardPoints").addProperty("951", 5);

        final Activity main = startApp();
        logIn(main, "0912345678", "tea12345");
        sidebar(main, R.string.sidebar_item_rewardpoint);
        clickText(main, "Stamp card: 5 teas, 1 free");
        final Activity card = open(nextStarted(main));
        clickText(card, card.getString(R.string.reward_giftdetail));
        clickText(card, "A free tea");
        Intent toReward = nextStarted(card);
        assertEquals(951, toReward.getBundleExtra("com.torlanix.extra.targetArguments").getInt("reward.location.activity.id"));
        final Activity reward = open(toReward);
        waitFor(() -> withText(reward, "M000001") != null && withText(reward, "RP9511") != null);
        assertNotNull(withText(reward, "A free tea"));
        assertTrue(reward.findViewById(R.id.reward_exchange_for_check).getVisibility() != View.VISIBLE);
        screenshot(reward, "stores-14-location-wizard-reward");

        // The store's beacon, half a metre away, in the library's next ranging result: the server
        // takes the member's check-in at the store, and the exchange button shows.
        Beacon.setDistanceCalculator((txPower, rssi) -> Math.pow(10, (txPower - rssi) / 20.0));
        Beacon beacon = new Beacon.Builder().setId1("0b50238d-d3ef-4586-b3a0-12b31b3b3077").setId2("1").setId3("601")
                .setTxPower(-59).setRssi(-53).build();
        for (RangeNotifier notifier : BeaconManager.getInstanceForApplication(app).getRangingNotifiers()) {
            notifier.didRangeBeaconsInRegion(Collections.singletonList(beacon), new Region("myRangingUniqueId", null, null, null));
        }
        waitFor(() -> reward.findViewById(R.id.reward_exchange_for_check).isShown());
        assertTrue(requested("AddLocationMemberRequest?uuid=0B50238D-D3EF-4586-B3A0-12B31B3B3077&major=1&minor=601&locationid=601&memberid=M000001&requestType=LocationRewardPoint"));
        screenshot(reward, "stores-15-location-wizard-exchange");

        // The exchange: the stamp card's points over the home page.
        reward.findViewById(R.id.reward_exchange_for_check).performClick();
        Intent toPoints = nextStarted(reward);
        Intent toHome = nextStarted(reward);
        assertEquals("com.torlanix.MainActivity", toHome.getComponent().getClassName());
        assertEquals("com.torlanix.reward.RewardPointFragment", toPoints.getStringExtra("com.torlanix.extra.targetName"));
        assertEquals(951, toPoints.getBundleExtra("com.torlanix.extra.targetArguments").getInt("rewardpoint.activity.id"));
    }
}
