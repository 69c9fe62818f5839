/*
 * Serves as the base class for Robolectric job tests that drive the whole app against a ShopServer
 * started once per test class. Its shadows stand in for Google Play services, Facebook's deferred
 * app link, the push token and WebView's restore. Set-up clears the main looper's queue, binds the
 * media service and starts the SDKs; tear-down waits until server traffic stops. Most helpers
 * repeat one step: idle the main looper, check a condition, sleep 50 ms, until a deadline passes,
 * because the app's requests are answered on other threads. Screen helpers walk the view tree
 * depth first for visible text, lists or classes, and dialog helpers read Robolectric's record of
 * shown dialogs.
 */
package com.torlanix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.view.GravityCompat;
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
import com.squareup.picasso.PicassoProvider;
import com.torlanix.stubserver.ShopServer;
import com.torlanix.stubserver.chat.SdkHost;
import io.privobex.android.sdk.media.LocalMediaSessions;
import io.privobex.android.sdk.media.PrivobexMediaService;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What every job test shares: the replacement server, the device as the app finds it on a phone,
 * the app's start (welcome page, then the main screen), waiting for the app's background work and
 * what a user does on a screen (finding a text, tapping it, the sidebar, the login, dialogs).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AppJob.ShadowGoogleApiAvailability.class, AppJob.ShadowAppLinkData.class,
        AppJob.ShadowDeviceWebView.class,
        LocalMediaSessions.Session.class, LocalMediaSessions.Controller.class, LocalMediaSessions.Controls.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.facebook.applinks"})
public abstract class AppJob {

    /** The device has Google Play services. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowGoogleApiAvailability {
        /**
         * Returning SUCCESS sends every availability check in the app down its
         * Play-services-present path.
         */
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
            // The handler is called at once on the calling thread with null, so nothing waits on a
            // network fetch.
            handler.onDeferredAppLinkDataFetched(null);
        }
    }

    /** The phone has a push token, which the welcome page hands on when the app starts again (a job opts in). */
    @Implements(com.google.firebase.iid.FirebaseInstanceId.class)
    public static class ShadowPushToken {
        @Implementation
        protected String getToken() {
            // Every call returns the same fixed string, whatever the instance.
            return "token-1";
        }
    }

    /** The device's WebView restores nothing from a null state (a web page screen's first show). */
    @Implements(WebView.class)
    public static class ShadowDeviceWebView extends ShadowWebView {
        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            // Only a null bundle is handled here: it returns null without calling ShadowWebView's
            // restore. A real bundle goes through to it unchanged.
            return inState == null ? null : super.restoreState(inState);
        }
    }

    // Shared by every test in a class. Its log holds the requests received, in arrival order, and
    // settle, waitFor and requested all read it.
    protected static ShopServer server;

    // Runs once per class, before any @Before, so device set-up and the app can already reach the
    // server.
    @BeforeClass
    public static void startServer() throws IOException {
        server = ShopServer.start();
        // Set before any test builds an activity, so code that reads the property at start-up sees
        // the stub's host and port.
        System.setProperty("torlanix.localServer", server.hostAndPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The window's size in pixels that layout lays the screen out at: the screenshots' 480x800, or a job's device's. */
    protected static int screenWidth, screenHeight;

    /** What the libraries' start-up providers do on the device before the app runs. */
    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        // Reset every test, because a job may change these static sizes for its own device; the
        // next test must start again from 480 by 800.
        screenWidth = 480;
        screenHeight = 800;
        // The last test's screens live on: what their requests handed the main thread after Robolectric's reset
        // goes with their process. One that comes later may bind the service below (a home page shown at last, whose
        // live banner connects): it is bound first, before anything here runs the main thread's queue.
        ((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).reset();
        // The SDK's playback service, which the home page's live banner binds, created as Android creates it
        // (ServiceController.create runs the queue, and a bind in it got no binder: NPE in onServiceConnected).
        ShadowStatFs.registerStats(app.getCacheDir(), 100000, 50000, 50000);
        // Built without Robolectric's create step and created by hand, so the queue does not run
        // before the binder is registered below.
        PrivobexMediaService media = Robolectric.buildService(PrivobexMediaService.class).get();
        media.onCreate();
        // Registers the service's binder for its component, from onBind with the browser-service
        // action, so every later bindService to that component gets this binder.
        shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PrivobexMediaService.class),
                media.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Guarded because the application may already carry an initialised default app, and a
        // second default FirebaseApp is rejected.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // Same guard for the Facebook SDK, whose initialised state is held statically.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(app);
        }
        // The internet, granted at install; the device's location, which the user lets the main screen have (the shop has geofences).
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Android creates the manifest's providers as the app starts (Picasso's keeps its context).
        Robolectric.setupContentProvider(PicassoProvider.class);
        SdkHost.prepare();
    }

    /**
     * Robolectric keeps the test's screens after it: answers to their requests still in flight would reach the
     * main thread in the next test's set-up (Robolectric's, with no application yet, or this base's). The test
     * ends once the server has had no new request for half a second and the main thread has run what came.
     */
    @After
    public void settle() throws Exception {
        // Hard deadline of ten seconds, so a screen that keeps polling cannot hold the suite
        // forever.
        long end = System.currentTimeMillis() + 10000;
        // Starts at -1, so the first pass always counts as a change and restarts the quiet count.
        int requests = -1;
        // The loop ends once quiet reaches 500, that is ten 50 ms sleeps with no change in the
        // log's size. For example, a log that stays at 4 entries ends the loop after about 500 ms,
        // while one new request at 300 ms restarts the count from there.
        for (long quiet = 0; quiet < 500 && System.currentTimeMillis() < end; quiet += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            if (server.log.size() != requests) {
                requests = server.log.size();
                quiet = 0;
            }
            Thread.sleep(50);
        }
        // One last idle runs whatever arrived on the main thread during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- from the start ----

    /** The app from its launcher activity to the main screen, its home page and sidebar shown. */
    protected static Activity startApp() throws Exception {
        // setup() takes the welcome activity through create, start and resume. Robolectric does
        // not launch the screen it starts, so open builds that screen from the intent it recorded.
        Activity welcome = Robolectric.buildActivity(activity("com.torlanix.WelcomePageActivity")).setup().get();
        final Activity main = open(nextStarted(welcome));
        // The sidebar's list appearing is what marks the main screen as ready.
        waitFor(() -> main.findViewById(R.id.sidebarview) != null);
        return main;
    }

    /** Builds the activity the intent starts and waits until it shows its content. */
    protected static Activity open(Intent intent) throws Exception {
        final Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // count includes the content frame itself, so more than 3 needs at least three views under
        // it. For example, a frame holding one layout with one child counts 3 and still waits.
        waitFor(() -> count(activity.findViewById(android.R.id.content)) > 3);
        return activity;
    }

    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        // The cast is unchecked: a name that is not an Activity subclass fails only later, where
        // the class is used as an activity. A missing name throws ClassNotFoundException here.
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** The activity an intent starts: its component, or the one whose filter takes its link. */
    protected static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // An explicit component takes precedence. Only an implicit intent, such as a link, is
        // resolved through the package manager's intent filters, with no flags.
        if (intent.getComponent() != null) {
            return activity(intent.getComponent().getClassName());
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Fails with the intent in the message instead of a NullPointerException on the next line.
        assertNotNull("no screen takes " + intent, info);
        return activity(info.activityInfo.name);
    }

    /** The next screen the activity starts, once its background work has finished. */
    protected static Intent nextStarted(final Activity activity) throws Exception {
        // A one-element array lets the lambda store what it found, since a lambda can only read
        // effectively final locals.
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's record, so successive calls
        // return successive screens.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main thread's queue until the condition holds (the app's requests run on other threads), a minute at most. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Sixty seconds of wall time. Each round idles, checks, then sleeps 50 ms so background
        // threads can answer, which allows about 1200 checks.
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        // The whole server log goes into the failure message, to show which requests did arrive.
        throw new AssertionError("timed out; server log: " + server.log);
    }

    protected static boolean requested(String part) {
        // Searches the whole log, from index 0.
        return requested(0, part);
    }

    /** Whether the app asked the server for the path since the server's log had this size. */
    protected static boolean requested(int from, String part) {
        // Matches a substring of each entry from index from onward. A from at or past the log's
        // size returns false without looking at anything.
        for (int i = from; i < server.log.size(); i++) {
            if (server.log.get(i).contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** A tap on the sidebar's row with the text: the drawer opened and scrolled as a user would. */
    protected static void sidebar(Activity main, int text) throws Exception {
        // Resolved from the activity, so the match is against the text as shown in its locale.
        String title = main.getString(text);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Idles so the drawer's opening and the list's first binding run before the adapter is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.sidebarview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Scrolls one position at a time until a row with the title is bound, at most once per
        // item. If none ever shows, clickText waits for it and times out after a minute.
        for (int i = 0; i < list.getAdapter().getItemCount() && withText(list, title) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        clickText(list, title);
    }

    /** The sidebar's login: the member's phone, then the password. */
    protected static void logIn(Activity main, String phone, String password) throws Exception {
        // The card is the sidebar's first row.
        ((RecyclerView) main.findViewById(R.id.sidebarview)).scrollToPosition(0);
        waitFor(() -> main.findViewById(R.id.sidebar_card_login) != null);
        main.findViewById(R.id.sidebar_card_login).performClick();
        // The card's click records an intent, which is built as its own activity; the login then
        // runs on that screen.
        logInOn(open(nextStarted(main)), phone, password);
    }

    /** The login screen the app opened: the member logs in with phone and password. */
    protected static void logInOn(final Activity login, String phone, String password) throws Exception {
        // The country code's text being filled is taken as the sign that the login screen is ready
        // for input.
        waitFor(() -> login.findViewById(R.id.id_tv_country_code) != null
                && ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().length() > 0);
        // The phone goes in first. The login button then leads to the password field, which is
        // looked up only once it exists.
        type(login.getWindow().getDecorView(), R.id.id_et_phone, phone);
        login.findViewById(R.id.id_btn_login).performClick();
        waitFor(() -> login.findViewById(R.id.id_et_passwd) != null);
        type(login.getWindow().getDecorView(), R.id.id_et_passwd, password);
        login.findViewById(R.id.id_btn_input_passwd).performClick();
        // Done when the login activity finishes itself.
        waitFor(login::isFinishing);
    }

    /** Types into the input field of the login screens' input view under the root. */
    protected static void type(View root, int inputId, String text) {
        ((EditText) root.findViewById(inputId).findViewById(R.id.id_et_input)).setText(text);
        // Runs any work the text change posted to the main thread before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- on a screen ----

    /** Lays the window out at the screenshot size, so lists bind their rows. */
    protected static View layout(Activity activity) {
        // Idles first, so pending view changes are in the tree before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Exact specs force the decor view to screenWidth by screenHeight whatever it asks for,
        // which makes lists create and bind rows for that height.
        root.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screenWidth, screenHeight);
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /** The button drawn: its background's colour (beside its text) and its text's contrast on it, in hundredths. */
    protected static int[] backAndTextContrast(View button) {
        // Needs a laid-out button, because a zero width or height makes createBitmap throw.
        Bitmap pixels = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(pixels));
        // The background sample is taken 8 px in from the left at mid-height, assumed clear of the
        // text and of the rounded corners.
        int back = pixels.getPixel(8, pixels.getHeight() / 2);
        // Starts at 1, the lowest possible contrast ratio, so a button with no visible text
        // reports 100.
        double best = 1;
        for (int x = 0; x < pixels.getWidth(); x++) {
            for (int y = 0; y < pixels.getHeight(); y++) {
                int pixel = pixels.getPixel(x, y);
                // Only fully opaque pixels count. The highest ratio against the background sample
                // is taken as the text's contrast.
                best = pixel >>> 24 == 0xff ? Math.max(best, ColorUtils.calculateContrast(pixel, back)) : best; // not the rounded corners
            }
        }
        // The ratio times 100, truncated: for example, 4.528:1 becomes 452.
        return new int[] {back, (int) (best * 100)};
    }

    /** The button drawn reads at 4.5:1 or more, also pressed, which draws it in another colour. */
    protected static void assertReadsAlsoPressed(View button) {
        int[] normal = backAndTextContrast(button);
        button.setPressed(true);
        int[] pressed = backAndTextContrast(button);
        // Unpressed again before asserting, so a failure leaves the button as it was.
        button.setPressed(false);
        // The background sample must differ between the two states, which shows that the pressed
        // look was really drawn.
        assertTrue(normal[0] != pressed[0]);
        // 450 is 4.5:1 in backAndTextContrast's hundredths.
        assertTrue("reads " + normal[1] + "%, pressed " + pressed[1] + "%", normal[1] >= 450 && pressed[1] >= 450);
    }

    /** The shown text's contrast on the screen as drawn, in hundredths: its darkest pixel on its top left one. */
    protected static int drawnContrast(Activity activity, String text) {
        // Lays the window out first, so the text view has a position and a size to read.
        return drawnContrast(layout(activity), text);
    }

    /** The same on a window's root as laid out (a dialog's). */
    protected static int drawnContrast(View root, String text) {
        // The whole root is drawn once. Only the pixels inside the text view's window rectangle,
        // clipped to the bitmap's edges, are then compared.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // If no shown view has the text, this is null and the next call throws.
        View view = withText(root, text);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        double best = 1;
        for (int x = at[0]; x < Math.min(at[0] + view.getWidth(), screen.getWidth()); x++) {
            for (int y = at[1]; y < Math.min(at[1] + view.getHeight(), screen.getHeight()); y++) {
                // Every pixel is compared with the view's top-left pixel, which is taken as its
                // background.
                best = Math.max(best, ColorUtils.calculateContrast(screen.getPixel(x, y), screen.getPixel(at[0], at[1])));
            }
        }
        return (int) (best * 100);
    }

    /** Draws the activity's window into a PNG in target/screenshots. */
    protected static void screenshot(Activity activity, String name) throws IOException {
        screenshot(layout(activity), name);
    }

    /** Draws the view (a window's root) into a PNG in target/screenshots. */
    protected static void screenshot(View root, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // A root that has not been laid out yet has zero size, so it gets 480 by 800 instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the directory the tests run in; mkdirs does nothing if the directory exists.
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The shown texts of the screen, one a line. */
    protected static String texts(Activity activity) {
        // Lays out first, because a list shows only the rows bound at the current screen size.
        return texts(layout(activity));
    }

    /** The shown texts under the view, in layout order, one a line. */
    protected static String texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return String.join("\n", found);
    }

    private static void collect(View view, List<String> found) {
        // An invisible or gone view hides its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth first, parent before children; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The texts of the screen's list, which is scrolled through, row by row. */
    protected static String allTexts(Activity activity) {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        // With no shown list, or a list with no adapter yet, this falls back to the plain screen
        // texts.
        if (list == null || list.getAdapter() == null) {
            return texts(activity);
        }
        StringBuilder out = new StringBuilder();
        String seen = "";
        // Steps two positions at a time up to one past the last item, clamped to the last index.
        // For example, 4 items scroll to 0, 2, then 3, because i = 4 is clamped.
        for (int i = 0; i < list.getAdapter().getItemCount() + 1; i += 2) {
            list.scrollToPosition(Math.min(i, list.getAdapter().getItemCount() - 1));
            String now = texts(activity);
            // A screen equal to the previous one is left out, so a scroll that moved nothing adds
            // no repeat. Rows shared by two different screens still appear twice.
            if (!now.equals(seen)) {
                out.append(now).append('\n');
                seen = now;
            }
        }
        // Scrolls back to the top and lays out again, so later checks see the list as it started.
        list.scrollToPosition(0);
        layout(activity);
        return out.toString();
    }

    /** The first shown list under the view, the sidebar's aside. */
    protected static RecyclerView findList(View view) {
        // The sidebar's own list is skipped, so the page's list is found even with the drawer
        // open. isShown also requires every ancestor to be visible.
        if (view instanceof RecyclerView && view.isShown() && view.getId() != R.id.sidebarview) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's touch, down and up, at the view's centre on the laid-out screen. */
    protected static void touchCentre(Activity activity, View view) {
        int[] at = new int[2];
        // The window position is read once; both events then go through a freshly laid-out root at
        // that same point.
        view.getLocationInWindow(at);
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // Both events use time 0 and no meta state. obtain returns a new event on each round.
            layout(activity).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action,
                    at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
    }

    /** Taps the shown text: the nearest view holding it that takes clicks. */
    protected static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = withText(root, text);
        if (view == null) {
            // The failure lists every shown text under the root, to show what was on screen.
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        // Climbs the parents to the nearest view with a click listener set, unlike clickText,
        // which looks for the nearest clickable view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickText(Activity activity, String text) throws Exception {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** A tap on the text's row once it shows: the nearest clickable view that holds it. */
    protected static void clickText(View root, String text) throws Exception {
        final View[] found = new View[1];
        // Unlike tap, this waits up to a minute for the text to show.
        waitFor(() -> (found[0] = withText(root, text)) != null);
        View view = found[0];
        // Stops at the root if no ancestor is clickable, and clicks the root then.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The shown text view under the view with exactly this text, or null. */
    protected static View withText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the text's characters, so a styled text matches too. The
        // match is exact, never a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth first in child order, so when a text appears twice the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under the root of the given class that is shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type) {
        // Same walk as withText: hidden subtrees are skipped, and the root itself is returned if
        // it is of the type.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Counts views in the tree, the given one included: a lone view counts 1, and a group with two
    // leaf children counts 3. A null view also counts 1.
    protected static int count(View view) {
        int n = 1;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += count(((ViewGroup) view).getChildAt(i));
            }
        }
        return n;
    }

    // ---- dialogs ----

    /** Whether the shown dialog's message is this one. */
    protected static boolean dialogSays(String message) {
        // Looks only at the latest dialog, so another dialog shown after the one wanted hides it
        // here; shownDialog does not have this limit.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        // A dialog with no view of that id never matches.
        TextView text = (TextView) dialog.findViewById(android.R.id.message);
        return text != null && message.equals(text.getText().toString());
    }

    /** The shown dialog whose message is this one, among all that show (the shop's announcements may show beside it). */
    protected static android.app.AlertDialog shownDialog(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = (TextView) dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
                // The first matching dialog in shown order is returned, cast to the platform
                // AlertDialog.
                return (android.app.AlertDialog) dialog;
            }
        }
        return null;
    }

    /** The open dialog's button. */
    protected static void clickDialog(int which) throws Exception {
        // Waits up to a minute for a dialog to be showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The support-library AlertDialog is not a subclass of the platform one, so each type
        // needs its own cast to reach getButton.
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The open dialog's positive button. */
    protected static void confirm() throws Exception {
        // Takes the latest showing dialog, as clickDialog does.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }
}
