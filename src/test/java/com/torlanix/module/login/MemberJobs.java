package com.torlanix.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.torlanix.R;
import com.torlanix.StartTest;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.login.flow.LoginPasswordFragment;
import com.torlanix.module.login.flow.PasswordFragment;
import com.torlanix.module.login.flow.VerifyCodeFragment;
import com.torlanix.module.login.storage.LoginTypePrefs;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * What the member part's jobs share: the replacement server, the device as the start command
 * prepares it, the way from the app's start (welcome page, main screen) and the screen helpers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {StartTest.ShadowGoogleApiAvailability.class, StartTest.ShadowAppLinkData.class,
        LocalMediaSessions.Session.class, LocalMediaSessions.Controller.class, LocalMediaSessions.Controls.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.facebook.applinks"})
public abstract class MemberJobs {

    protected static ShopServer server;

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
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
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

    // ---- from the start ----

    /** Welcome page, then the main screen with its sidebar. */
    protected static Activity openMain() throws Exception {
        Activity welcome = Robolectric.buildActivity(activity("com.torlanix.WelcomePageActivity")).setup().get();
        Intent next = nextStarted(welcome);
        final Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        waitFor(() -> main.findViewById(R.id.sidebarview) != null);
        return main;
    }

    /** Welcome page, main screen, the sidebar's login button: the login screen. */
    protected static FragmentActivity openLogin() throws Exception {
        return openLogin(openMain());
    }

    /** The sidebar's login button on the main screen: the login screen. */
    protected static FragmentActivity openLogin(final Activity main) throws Exception {
        waitFor(() -> main.findViewById(R.id.sidebar_card_login) != null);
        main.findViewById(R.id.sidebar_card_login).performClick();
        Intent toLogin = nextStarted(main);
        FragmentActivity login = (FragmentActivity) Robolectric.buildActivity(activityClass(toLogin), toLogin).setup().get();
        waitFor(() -> login.findViewById(R.id.id_btn_login) != null);
        return login;
    }

    /** Logs the member in from the main screen's sidebar with the phone and password. */
    protected static void logIn(Activity main, String phone, String password) throws Exception {
        FragmentActivity login = openLogin(main);
        Fragment screen = enterPhone(login, phone, PasswordFragment.class);
        type(screen, R.id.id_et_passwd, password);
        screen.getView().findViewById(R.id.id_btn_input_passwd).performClick();
        waitFor(login::isFinishing);
    }

    protected static <T extends Fragment> T enterPhone(FragmentActivity login, String phone, Class<T> next) throws Exception {
        waitFor(() -> ((TextView) login.findViewById(R.id.id_tv_country_code)).getText().length() > 0);
        type(current(login), R.id.id_et_phone, phone);
        login.findViewById(R.id.id_btn_login).performClick();
        return waitForScreen(login, next);
    }

    protected static Fragment current(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> type) throws Exception {
        waitFor(() -> type.isInstance(current(activity)) && current(activity).getView() != null);
        return (T) current(activity);
    }

    protected static void type(Fragment screen, int inputId, String text) {
        View input = screen.getView().findViewById(inputId);
        EditText edit = (EditText) input.findViewById(R.id.id_et_input);
        edit.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean dialogSays(String message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        TextView text = (TextView) dialog.findViewById(android.R.id.message);
        return text != null && message.equals(text.getText().toString());
    }

    protected static void clickDialog(int which) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void dismissDialog() throws Exception {
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    @SuppressWarnings("unchecked")
    protected static Class<? extends Activity> activity(String name) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(name);
    }

    /** The activity an intent starts: its component, or the one whose filter takes its scheme link. */
    protected static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() != null) {
            return activity(intent.getComponent().getClassName());
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen takes " + intent, info);
        return activity(info.activityInfo.name);
    }

    protected static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static boolean requested(String part) {
        for (String line : server.log) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    protected static void waitFor(Callable<Boolean> condition) throws Exception {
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

    protected static void screenshot(Activity activity, String name) throws IOException {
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
