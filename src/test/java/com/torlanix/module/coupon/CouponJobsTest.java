package com.torlanix.module.coupon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.torlanix.R;
import com.torlanix.StartTest;
import com.torlanix.module.coupon.ui.ticket.CollectedTicketView;
import com.torlanix.module.coupon.ui.ticket.InvalidTicketView;
import com.torlanix.module.login.flow.PasswordFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The coupon part's jobs, each from the app's start (welcome page, main screen, sidebar) against
 * the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StartTest.ShadowGoogleApiAvailability.class, StartTest.ShadowAppLinkData.class,
        LocalMediaSessions.Session.class, LocalMediaSessions.Controller.class, LocalMediaSessions.Controls.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.facebook.applinks"})
public class CouponJobsTest {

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
    }

    @Test
    public void couponListDetailAndTaking() throws Exception {
        final Activity main = openMain();
        sidebar(main, R.string.sidebar_item_ecoupon);
        // The shop's coupons that can be taken now: 50 off (401), 100 off (402), the store tasting
        // (403, 2 in all) and the code coupon (405); the summer one is over, the first-download one
        // is not listed.
        waitFor(() -> find(main, "Spend $500 to use") != null);
        String list = allTexts(main);
        assertTrue(list, list.contains("50\nCoupon list item title\nSpend $500 to use"));
        assertTrue(list, list.contains("100\nCoupon list item title\nSpend $800 to use"));
        assertTrue(list, !list.contains("Spend $300 to use"));
        screenshot(main, "coupon-01-list");

        // A coupon's detail.
        clickText(main, "Spend $500 to use");
        final Activity detail = open(nextStarted(main));
        waitFor(() -> find(detail, "50 off any order") != null);
        screenshot(detail, "coupon-02-detail");
        detail.finish();

        // Taking it asks for the login first; after the login the list takes it.
        takeButton(main, "Spend $500 to use").performClick();
        confirm();
        logIn(nextStarted(main), "0912345678", "tea12345");
        mainController.pause().resume();
        waitFor(() -> takeButton(main, "Spend $500 to use").getVisibility() == View.GONE);
        screenshot(main, "coupon-03-taken");

        // Taken meanwhile on another device: the server's answer, then the list shows it taken.
        server.state.takeCoupon(member("0912345678"), 405);
        takeButton(main, "Spend $1,000 to use").performClick();
        waitFor(() -> dialogSays("You have taken this coupon already."));
        screenshot(main, "coupon-04-already-taken");
        confirm();
        waitFor(() -> card(main, "Spend $1,000 to use") instanceof CollectedTicketView);

        // The last store tastings taken by others meanwhile: the server's answer, then sold out.
        server.state.takeCoupon("member:7", 403);
        server.state.takeCoupon("member:8", 403);
        takeButton(main, "Spend $1 to use").performClick();
        waitFor(() -> dialogSays("All coupons have been taken."));
        screenshot(main, "coupon-05-gone");
        confirm();
        waitFor(() -> card(main, "Spend $1 to use") instanceof InvalidTicketView);
        assertTrue(allTexts(main).contains("Coupon list item status out of stock"));
        screenshot(main, "coupon-06-list-after");
    }

    @Test
    public void myCouponsUseAtAStoreAndTheHistory() throws Exception {
        // Earlier the member took 100 off (402) and was given the birthday tea set (407).
        server.state.takeCoupon(member("0912345678"), 402);
        server.state.takeCoupon(member("0912345678"), 407);

        // My coupons, from the shop's link; a code typed in asks for the login first.
        final Activity mine = openLink("https://mall.example/ref/23556/MyECoupon");
        waitFor(() -> find(mine, "Take") != null);
        ((EditText) mine.findViewById(R.id.ecoupon_keyin_input)).setText("TEA2026");
        clickText(mine, "Take");
        confirm();
        logIn(nextStarted(mine), "0912345678", "tea12345");
        linkController.pause().resume();
        waitFor(() -> find(mine, "Coupon list item title birthday") != null);
        String list = allTexts(mine);
        assertTrue(list, list.contains("100\nCoupon list item title\nSpend $800 to use"));
        screenshot(mine, "coupon-11-my-coupons");

        // The birthday coupon used at a store: its detail, the confirmation, its code and barcode.
        clickText(mine, "Coupon list item title birthday");
        final Activity detail = open(nextStarted(mine));
        waitFor(() -> find(detail, "Detail action use at store") != null);
        screenshot(detail, "coupon-12-detail-use-at-store");
        clickText(detail, "Detail action use at store");
        confirm();
        final Activity offline = open(nextStarted(detail));
        String code = "";
        for (com.google.gson.JsonObject taken : server.state.coupons(member("0912345678"))) {
            if (taken.get("ECouponId").getAsInt() == 407) {
                code = taken.get("Code").getAsString();
            }
        }
        final String birthdayCode = code;
        waitFor(() -> find(offline, birthdayCode) != null);
        waitFor(() -> offline.findViewById(R.id.coupon_offline_barcode).getVisibility() == View.VISIBLE);
        screenshot(offline, "coupon-13-offline-use");

        // The history lists it as used at a store; its row shows the code again.
        shadowOf(mine).clickMenuItem(R.id.coupon_action_history);
        final Activity history = open(nextStarted(mine));
        waitFor(() -> find(history, "Birthday tea set") != null);
        assertNotNull(find(history, "Coupon history use source location"));
        screenshot(history, "coupon-14-history");
        clickText(history, "Birthday tea set");
        final Activity again = open(nextStarted(history));
        waitFor(() -> find(again, birthdayCode) != null);
        assertTrue(texts(again), texts(again).contains("at Store"));
        screenshot(again, "coupon-15-history-offline");
    }

    @Test
    public void hotSaleRankingFromTheShopsLink() throws Exception {
        final Activity ranking = openLink("https://mall.example/ref/23556/HotSaleWeekly");
        waitFor(() -> findList(ranking.getWindow().getDecorView()) != null
                && findList(ranking.getWindow().getDecorView()).getAdapter() != null
                && findList(ranking.getWindow().getDecorView()).getAdapter().getItemCount() > 0);
        // The week's best sellers, ranked, with their prices (and the suggested price where higher).
        String list = allTexts(ranking);
        assertTrue(list, list.contains("1\nPineapple cakes, 10 pieces\n$380\n2\nSpring green tea 100g\n$450"));
        assertTrue(list, list.contains("3\nHigh mountain oolong 150g\n$680\n$800"));
        screenshot(ranking, "coupon-21-hot-sale");
    }

    // ---- on a screen ----

    /** The take button of the coupon card that shows the text. */
    private static View takeButton(Activity activity, String text) {
        View card = card(activity, text);
        assertNotNull("no coupon " + text + " in\n" + allTexts(activity), card);
        return card.findViewById(R.id.coupon_list_item_take_button);
    }

    /** The coupon card (a row of the list) that shows the text, scrolled into view; null if none. */
    private static View card(Activity activity, String text) {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(activity);
            View found = find(list, text);
            if (found != null) {
                while (found.getParent() != list) {
                    found = (View) found.getParent();
                }
                return found;
            }
        }
        return null;
    }

    /** The texts of the whole list, scrolled through. */
    private static String allTexts(Activity activity) {
        RecyclerView list = findList(activity.getWindow().getDecorView());
        if (list == null || list.getAdapter() == null) {
            return texts(activity);
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i += 2) {
            list.scrollToPosition(i);
            out.append(texts(activity)).append('\n');
        }
        list.scrollToPosition(0);
        layout(activity);
        return out.toString();
    }

    private static RecyclerView findList(View view) {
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

    /** The server's key for the member's state. */
    private static String member(String phone) {
        return "member:" + server.state.memberByPhone("886", phone).get("MemberId").getAsString();
    }

    private static boolean dialogSays(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        TextView text = (TextView) dialog.findViewById(android.R.id.message);
        return text != null && message.equals(text.getText().toString());
    }

    /** The login screen the app opened: the member logs in with phone and password. */
    private void logIn(Intent toLogin, String phone, String password) throws Exception {
        logInOn((FragmentActivity) open(toLogin), phone, password);
    }

    private void logInOn(final FragmentActivity login, String phone, String password) throws Exception {
        waitFor(() -> login.findViewById(R.id.id_tv_country_code) != null
                && ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().length() > 0);
        type(current(login), R.id.id_et_phone, phone);
        login.findViewById(R.id.id_btn_login).performClick();
        waitFor(() -> current(login) instanceof PasswordFragment && current(login).getView() != null);
        type(current(login), R.id.id_et_passwd, password);
        current(login).getView().findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(login::isFinishing);
    }

    private static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void type(Fragment screen, int inputId, String text) {
        EditText edit = (EditText) screen.getView().findViewById(inputId).findViewById(R.id.id_et_input);
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- from the start ----

    private ActivityController<? extends Activity> mainController;

    private Activity openMain() throws Exception {
        Activity welcome = Robolectric.buildActivity(activity("com.torlanix.WelcomePageActivity")).setup().get();
        Intent next = nextStarted(welcome);
        mainController = Robolectric.buildActivity(activity(next.getComponent().getClassName()), next).setup();
        final Activity main = mainController.get();
        waitFor(() -> count(main.findViewById(android.R.id.content)) > 3);
        return main;
    }

    /** The shop's link opened on the device: the link screen, the welcome page, the main screen, the page. */
    private Activity openLink(String url) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        Activity deepLink = Robolectric.buildActivity(activity("com.torlanix.DeepLinkActivity"), link).setup().get();
        Activity welcome = open(nextStarted(deepLink));
        Intent toMain = nextStarted(welcome);
        final Activity main = open(toMain);
        Intent page = nextStarted(main);
        linkController = Robolectric.buildActivity(activityClass(page), page).setup();
        return linkController.get();
    }

    private ActivityController<? extends Activity> linkController;

    /** The screen a tap opened: a new activity if one was started, else the same one. */
    private Activity screenAfter(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? from : open(next);
    }

    private Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** The activity an intent starts: its component, or the one whose filter takes its scheme link. */
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() != null) {
            return activity(intent.getComponent().getClassName());
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + intent, info);
        return activity(info.activityInfo.name);
    }

    private Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // The main looper's clock moves on too, so the screens' animations run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out; server log: " + server.log);
    }

    /** A tap on the sidebar's row with the text, scrolled to as a user would. */
    private void sidebar(Activity main, int text) throws Exception {
        String title = main.getString(text);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.sidebarview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount() && find(list, title) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
        }
        clickText(main, title);
    }

    /** A tap on the text's row: the nearest clickable view that holds it. */
    private void clickText(Activity activity, String text) throws Exception {
        final View[] found = new View[1];
        waitFor(() -> (found[0] = find(activity, text)) != null);
        View view = found[0];
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The open dialog's positive button. */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        if (dialog instanceof android.app.AlertDialog) {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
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

    /** The shown texts of the screen, one a line. */
    static String texts(Activity activity) {
        layout(activity);
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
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
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
