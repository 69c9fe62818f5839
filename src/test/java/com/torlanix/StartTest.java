package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.torlanix.firebase.TorlaNixFirebaseListenerService;
import com.torlanix.stubserver.ShopServer;
import com.torlanix.stubserver.chat.SdkHost;
import io.privobex.android.sdk.media.LocalMediaSessions;
import io.privobex.android.sdk.media.PrivobexMediaService;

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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The start command: the app starts from its launcher activity against the replacement server,
 * follows its own navigation and writes a screenshot of each screen it reaches to
 * target/screenshots. One test per job: launch, no network, a link, a push notification, the QA
 * server setting, the toggle panel.
 * The app's screens are named by class name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StartTest.ShadowGoogleApiAvailability.class, StartTest.ShadowAppLinkData.class,
        LocalMediaSessions.Session.class, LocalMediaSessions.Controller.class, LocalMediaSessions.Controls.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.facebook.applinks"})
public class StartTest {

    /** The device has Google Play services. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowGoogleApiAvailability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Facebook, which the device cannot reach here, has no deferred app link for this install. */
    @Implements(com.facebook.applinks.AppLinkData.class)
    public static class ShadowAppLinkData {
        @Implementation
        protected static void fetchDeferredAppLinkData(Context context,
                                                       com.facebook.applinks.AppLinkData.CompletionHandler handler) {
            handler.onDeferredAppLinkDataFetched(null);
        }
    }

    static ShopServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ShopServer.start();
        System.setProperty("torlanix.localServer", server.hostAndPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static final String WELCOME = "com.torlanix.WelcomePageActivity";
    static final String MAIN = "com.torlanix.MainActivity";
    static final String DEEP_LINK = "com.torlanix.DeepLinkActivity";
    static final String CONTENT_HOLDER = "com.torlanix.ContentFragmentHolder";
    static final String QA_SETTING = "com.torlanix.qa.settings.QaServerSettingFragment";

    /** What the libraries' start-up providers do on the device before the app runs. */
    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(app);
        }
        SdkHost.prepare();
        // The SDK's playback service, which the home page's live banner binds.
        ShadowStatFs.registerStats(app.getCacheDir(), 100000, 50000, 50000);
        PrivobexMediaService media = Robolectric.buildService(PrivobexMediaService.class).create().get();
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PrivobexMediaService.class),
                media.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    }

    @Test
    public void launchOpensTheMainScreenWithTheShopsData() throws Exception {
        int before = server.log.size();
        Activity welcome = Robolectric.buildActivity(activity(WELCOME)).setup().get();
        assertNotNull(welcome.findViewById(R.id.welcome_root));
        screenshot(welcome, "01-welcome");

        Intent next = nextStarted(welcome);
        assertEquals(MAIN, next.getComponent().getClassName());
        assertTrue(requested(before, "GetShopStaticSetting"));
        assertTrue(requested(before, "GetShopContractSetting"));

        Activity main = openMain(next);
        // The home page's banners from the shop's CMS.
        waitFor(() -> requested(before, "/cms/images/"));
        screenshot(main, "02-main");
    }

    @Test
    public void offlineViewRetriesWhenTheNetworkReturns() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity welcome = Robolectric.buildActivity(activity(WELCOME)).setup().get();
        View offline = welcome.findViewById(R.id.offline_view);
        assertNotNull(offline);
        screenshot(welcome, "03-offline");

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        offline.findViewById(R.id.welcome_reconnect).performClick();

        Intent next = nextStarted(welcome);
        assertEquals(MAIN, next.getComponent().getClassName());
        screenshot(openMain(next), "04-main-after-reconnect");
    }

    @Test
    public void linkOpensItsPageOverTheMainScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mall.example/ref/23556/SalePage/1001"));
        Activity deepLink = Robolectric.buildActivity(activity(DEEP_LINK), link).setup().get();
        Intent toWelcome = shadowOf(deepLink).getNextStartedActivity();
        assertEquals(WELCOME, toWelcome.getComponent().getClassName());

        Activity welcome = Robolectric.buildActivity(activity(WELCOME), toWelcome).setup().get();
        Intent toMain = nextStarted(welcome);
        assertEquals(link.getData(), toMain.getData());

        Activity main = openMain(toMain);
        Intent page = nextStarted(main);
        Activity salePage = Robolectric.buildActivity(activityClass(page), page).setup().get();
        waitFor(() -> viewWithText(salePage.getWindow().getDecorView(), "High mountain oolong 150g") != null);
        screenshot(salePage, "05-link-salepage");
    }

    @Test
    public void pushOpensItsTargetOverTheMainScreen() throws Exception {
        Robolectric.buildService(TorlaNixFirebaseListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("shop@fcm.example").addData("message", "Oolong is back")
                        .addData("TargetType", "SalePage").addData("CustomField1", "1001").build());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(WELCOME, tap.getComponent().getClassName());

        // The welcome page starts the sale page with the main screen beneath it (latest first).
        Activity welcome = Robolectric.buildActivity(activityClass(tap), tap).setup().get();
        Intent page = nextStarted(welcome);
        Intent beneath = nextStarted(welcome);
        assertEquals("com.torlanix.product.ProductPageActivity", page.getComponent().getClassName());
        assertEquals(MAIN, beneath.getComponent().getClassName());
        openMain(beneath);
        Activity salePage = Robolectric.buildActivity(activityClass(page), page).setup().get();
        waitFor(() -> viewWithText(salePage.getWindow().getDecorView(), "High mountain oolong 150g") != null);
        screenshot(salePage, "07-push-salepage");
    }

    @Test
    public void qaServerSettingChoosesTheTestHosts() throws Exception {
        Intent next = nextStarted(Robolectric.buildActivity(activity(WELCOME)).setup().get());
        Activity main = openMain(next);
        // The screen the app's redirect requests open: the content holder with the fragment.
        Intent qa = new Intent("com.torlanix.CONTENT_REDIRECT").setClassName(main, CONTENT_HOLDER)
                .putExtra("com.torlanix.extra.targetName", QA_SETTING)
                .putExtra("com.torlanix.extra.targetArguments", new android.os.Bundle());
        Activity holder = Robolectric.buildActivity(activityClass(qa), qa).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.EditText number = (android.widget.EditText) holder.findViewById(R.id.qa_server_setting_server_number);
        number.setText("2");
        holder.findViewById(R.id.qa_server_setting_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(holder, "06-qa-server-setting");

        // Without the replacement server setting, the test hosts follow the saved QA server number.
        String localServer = AppConstants.localServer;
        AppConstants.localServer = null;
        System.clearProperty("torlanix.localServer");
        AppConstants.enableTestServer = true;
        try {
            assertEquals("mall2.qa.example", ServerHosts.getWebHost());
        } finally {
            AppConstants.enableTestServer = false;
            AppConstants.localServer = localServer;
            System.setProperty("torlanix.localServer", server.hostAndPort());
        }
    }

    @Test
    public void togglePanelShowsTheCategorysPromotions() throws Exception {
        Activity main = openMain(nextStarted(Robolectric.buildActivity(activity(WELCOME)).setup().get()));
        // The sidebar's category entry (a category with a running promotion) opens its sale pages.
        View sidebar = main.findViewById(R.id.sidebarview);
        // The categories lie below the member card and the entries: scrolled down to, as a user does.
        waitFor(() -> {
            if (viewWithText(sidebar, "Snacks") != null) {
                return true;
            }
            sidebar.scrollBy(0, 200);
            return false;
        });
        ((View) viewWithText(sidebar, "Snacks").getParent()).performClick();
        waitFor(() -> main.findViewById(R.id.actionbar_toggle_btn) != null
                && main.findViewById(R.id.actionbar_toggle_btn).getVisibility() == View.VISIBLE);
        screenshot(main, "08-category-toggle");

        // The toggle slides the promotion panel away, and a second tap brings it back.
        CheckBox toggle = (CheckBox) main.findViewById(R.id.actionbar_toggle_btn);
        View panel = main.findViewById(R.id.shop_brand_view);
        toggle.performClick();
        waitFor(() -> panel.getVisibility() == View.INVISIBLE && toggle.isChecked() && toggle.isEnabled());
        screenshot(main, "09-toggle-panel-closed");
        toggle.performClick();
        waitFor(() -> panel.getVisibility() == View.VISIBLE && panel.getTranslationY() == 0 && !toggle.isChecked());
        screenshot(main, "10-toggle-panel-open");
    }

    // ---- helpers ----

    private static TextView viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Activity openMain(Intent intent) throws Exception {
        final Activity main = Robolectric.buildActivity(activity(MAIN), intent).setup().get();
        waitFor(() -> contentShown(main));
        return main;
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return activity(intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** The next screen the activity starts, once its background work has finished. */
    private static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static boolean contentShown(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        return content instanceof ViewGroup && countViews(content) > 3;
    }

    private static int countViews(View view) {
        int count = 1;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                count += countViews(group.getChildAt(i));
            }
        }
        return count;
    }

    private static boolean requested(int from, String part) {
        for (int i = from; i < server.log.size(); i++) {
            if (server.log.get(i).contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main thread's queue until the condition holds (the app's requests run on other threads). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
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

    /** Draws the activity's window into a PNG in target/screenshots. */
    static void screenshot(Activity activity, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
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
