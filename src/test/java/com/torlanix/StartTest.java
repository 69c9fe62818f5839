package com.torlanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.google.firebase.messaging.RemoteMessage;
import com.torlanix.firebase.TorlaNixFirebaseListenerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start command: the app starts from its launcher activity against the replacement server,
 * follows its own navigation and writes a screenshot of each screen it reaches to
 * target/screenshots. One test per job: launch, no network, a link, a push notification, the QA
 * server setting, the toggle panel, the shop's announcements.
 * The app's screens are named by class name.
 */
public class StartTest extends AppJob {

    static final String WELCOME = "com.torlanix.WelcomePageActivity";
    static final String MAIN = "com.torlanix.MainActivity";
    static final String DEEP_LINK = "com.torlanix.DeepLinkActivity";
    static final String CONTENT_HOLDER = "com.torlanix.ContentFragmentHolder";
    static final String QA_SETTING = "com.torlanix.qa.settings.QaServerSettingFragment";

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

        Activity main = open(next);
        // The home page's banners from the shop's CMS.
        waitFor(() -> requested(before, "/cms/images/"));
        screenshot(main, "02-main");

        // It starts again on this phone, which has no push token to hand on: the welcome page still goes on.
        TorlaNixApp.getInstance().onCreate();
        startApp();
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
        assertTrue(backAndTextContrast(offline.findViewById(R.id.welcome_reconnect))[1] >= 450);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        offline.findViewById(R.id.welcome_reconnect).performClick();

        Intent next = nextStarted(welcome);
        assertEquals(MAIN, next.getComponent().getClassName());
        screenshot(open(next), "04-main-after-reconnect");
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

        Activity main = open(toMain);
        Intent page = nextStarted(main);
        Activity salePage = Robolectric.buildActivity(activityClass(page), page).setup().get();
        waitFor(() -> withText(salePage.getWindow().getDecorView(), "High mountain oolong 150g") != null);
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
        open(beneath);
        Activity salePage = Robolectric.buildActivity(activityClass(page), page).setup().get();
        waitFor(() -> withText(salePage.getWindow().getDecorView(), "High mountain oolong 150g") != null);
        screenshot(salePage, "07-push-salepage");
    }

    @Test
    public void qaServerSettingChoosesTheTestHosts() throws Exception {
        Intent next = nextStarted(Robolectric.buildActivity(activity(WELCOME)).setup().get());
        Activity main = open(next);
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
        Activity main = open(nextStarted(Robolectric.buildActivity(activity(WELCOME)).setup().get()));
        // The sidebar's category entry (a category with a running promotion) opens its sale pages.
        View sidebar = main.findViewById(R.id.sidebarview);
        // The categories lie below the member card and the entries: scrolled down to, as a user does.
        waitFor(() -> {
            if (withText(sidebar, "Snacks") != null) {
                return true;
            }
            sidebar.scrollBy(0, 200);
            return false;
        });
        ((View) withText(sidebar, "Snacks").getParent()).performClick();
        waitFor(() -> main.findViewById(R.id.actionbar_toggle_btn) != null
                && main.findViewById(R.id.actionbar_toggle_btn).getVisibility() == View.VISIBLE);
        screenshot(main, "08-category-toggle");
        // The action bar's title and its "Discounts" read at 4.5:1 or more on the bar.
        assertTrue(drawnContrast(main, "Categories") >= 450 && drawnContrast(main, "Discounts") >= 450);

        // The toggle slides the promotion panel away, and a second tap brings it back.
        CheckBox toggle = (CheckBox) main.findViewById(R.id.actionbar_toggle_btn);
        View panel = main.findViewById(R.id.shop_brand_view);
        toggle.performClick();
        waitFor(() -> panel.getVisibility() == View.INVISIBLE && toggle.isChecked() && toggle.isEnabled());
        screenshot(main, "09-toggle-panel-closed");
        // The category's sale pages stay on the screen.
        assertNotNull(withText(main, "Pineapple cakes, 10 pieces"));
        toggle.performClick();
        waitFor(() -> panel.getVisibility() == View.VISIBLE && panel.getTranslationY() == 0 && !toggle.isChecked());
        screenshot(main, "10-toggle-panel-open");
    }

    @Test
    @Config(shadows = AppJob.ShadowPushToken.class)
    public void announcementsShowOnTheMainScreenTheOnceOneOnlyOnce() throws Exception {
        // The running ones for this version: the "once" news, then the update required (2.33.5 below 9.0.0), every time.
        String news = "New spring teas are in.";
        String update = "Please update the app for the new checkout.";
        startApp();
        waitFor(() -> shownDialog(news) != null);
        View dialog = shownDialog(news).getWindow().getDecorView();
        screenshot(dialog, "11-announcement");
        assertTrue(drawnContrast(dialog, news) >= 450);
        shownDialog(news).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shownDialog(update) != null);
        shownDialog(update).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The app starts again: the update required first, the news not again.
        TorlaNixApp.getInstance().onCreate();
        startApp();
        waitFor(() -> shownDialog(update) != null || shownDialog(news) != null);
        assertNull(shownDialog(news));
    }
}
