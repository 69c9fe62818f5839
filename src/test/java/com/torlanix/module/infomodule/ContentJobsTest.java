package com.torlanix.module.infomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.torlanix.AppJob;
import com.torlanix.R;
import com.torlanix.TorlaNixApp;
import com.torlanix.category.newcategory.SalePageViewHolder;
import com.torlanix.firebase.TorlaNixFirebaseListenerService;
import com.torlanix.module.base.config.LoginType;
import com.torlanix.module.login.storage.LoginTypePrefs;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/**
 * The content part's jobs, each from the app's start (welcome page, main screen) against the
 * replacement server: the info module lists by kind and an item's detail, the recommendations and
 * sharing, the fan page, the web pages and their actions, an activity's detail.
 */
public class ContentJobsTest extends AppJob {

    /** Sidebar: Articles, Albums, Videos, each list from the server; an album's detail from its list. */
    @Test
    public void infoModuleListsByKindAndAnItemsDetail() throws Exception {
        Activity main = startApp();
        String[][] kinds = {{"Articles", "How to brew oolong", "3"}, {"Albums", "Our stores", "2"},
                {"Videos", "Brewing in a clay pot", "2"}};
        for (String[] kind : kinds) {
            sidebarRow(main, kind[0]).performClick();
            final RecyclerView list = waitForList(main, R.id.info_module_recyclerview);
            screenshot(main, "content-list-" + kind[0]);
            assertEquals(kind[0], Integer.parseInt(kind[2]), list.getAdapter().getItemCount());
            assertTrue(texts(list), texts(list).contains(kind[1]));
        }
        // The videos list is shown; the albums list again, and its second album's detail.
        sidebarRow(main, "Albums").performClick();
        RecyclerView albums = waitForList(main, R.id.info_module_recyclerview);
        row(albums, 1).performClick();
        Activity detail = open(nextStarted(main));
        RecyclerView rows = waitForList(detail, R.id.infomodule_detail_recyclerview);
        screenshot(detail, "content-album-detail");
        assertTrue(texts(rows), texts(rows).contains("Our stores"));
    }

    /** The main screen's Articles tab: the editor's picks of all kinds; a pick's detail shared. */
    @Test
    public void recommendationsOpenAnItemThatIsShared() throws Exception {
        Activity main = startApp();
        clickText(main.findViewById(R.id.drawer_layout), "Articles");
        RecyclerView picks = waitForList(main, R.id.infomodule_recommandation_recyclerview);
        screenshot(main, "content-recommendations");
        // Editor's picks of all kinds, newest first: the album 322, the video 311, the articles 301 and 303.
        assertEquals(4, picks.getAdapter().getItemCount());
        assertTrue(texts(picks), texts(picks).startsWith("Spring picking\n"));
        // Each row shows the icon of its kind.
        for (int i = 0; i < picks.getChildCount(); i++) {
            assertNotNull(((ImageView) picks.getChildAt(i).findViewById(R.id.recommandation_type_img)).getDrawable());
        }

        row(picks, 0).performClick();
        Activity detail = open(nextStarted(main));
        RecyclerView rows = waitForList(detail, R.id.infomodule_detail_recyclerview);
        assertTrue(texts(rows), texts(rows).contains("Spring picking"));
        screenshot(detail, "content-recommendation-detail");

        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_navi_share));
        Intent chooser = nextStarted(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Spring picking") && text.contains("322"));
    }

    /** The Articles tab pulled to refresh, the app left before the answer and come back to: the refresh ends. */
    @Test
    public void recommendationsRefreshLeftAndCameBackTo() throws Exception {
        Intent toMain = nextStarted(Robolectric.buildActivity(activity("com.torlanix.WelcomePageActivity")).setup().get());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(activityClass(toMain), toMain).setup();
        Activity main = screen.get();
        clickText(main.findViewById(R.id.drawer_layout), "Articles");
        RecyclerView picks = waitForList(main, R.id.infomodule_recommandation_recyclerview);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) picks.getParent().getParent();
        layout(main);
        // A finger pulls the list down from its top.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100, 20 + i * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 620, 0));
        assertTrue(refresh.isRefreshing());
        screen.pause().stop();
        screen.restart().resume();
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(4, picks.getAdapter().getItemCount());
    }

    /** Sidebar: the fan page's posts; a photo post's large pictures; a link post's article, shared; a YouTube post shared with its own link, and played. */
    @Test
    public void fanPagePostsPicturesAndVideo() throws Exception {
        Activity main = startApp();
        sidebarRow(main, main.getString(R.string.sidebar_item_fanpage)).performClick();
        RecyclerView posts = waitForList(main, R.id.fanpage_recyclerview);
        screenshot(main, "content-fanpage");
        assertEquals(3, posts.getAdapter().getItemCount());
        assertTrue(texts(posts), texts(posts).contains("Spring teas are in the stores today."));

        // The photo post's picture: its two photos, one page each.
        row(posts, 0).findViewById(R.id.fanpage_img).performClick();
        Intent large = nextStarted(main);
        assertEquals("torlatea_1", large.getStringExtra("id"));
        final Activity pictures = open(large);
        waitFor(() -> ((ViewPager) pictures.findViewById(R.id.product_salepage_large_picture_pager)).getAdapter() != null);
        assertEquals(2, ((ViewPager) pictures.findViewById(R.id.product_salepage_large_picture_pager)).getAdapter().getCount());
        assertEquals("1/2", ((TextView) pictures.findViewById(R.id.PageText)).getText().toString());
        screenshot(pictures, "content-fanpage-pictures");

        // The link post: its card, whose tap opens its article; its share button opens Facebook's share screen.
        View link = row(posts, 1);
        assertTrue(texts(link), texts(link).contains("How to brew oolong"));
        link.findViewById(R.id.fanpage_middle_container).performClick();
        Activity article = open(nextStarted(main));
        RecyclerView rows = waitForList(article, R.id.infomodule_detail_recyclerview);
        screenshot(article, "content-fanpage-link-article");
        assertTrue(texts(rows), texts(rows).contains("How to brew oolong"));
        link.findViewById(R.id.FBShare).performClick();
        Intent share = nextStarted(main);
        assertEquals("com.facebook.FacebookActivity", share.getComponent().getClassName());
        assertTrue(share.getExtras().toString(), share.getExtras().toString().contains("/ref/23556/article/301"));

        // The video post's share hands on its own YouTube link, not one under the server's address.
        row(posts, 2).findViewById(R.id.FBShare).performClick();
        String shared = nextStarted(main).getExtras().toString();
        assertTrue(shared, shared.contains("link=https://www.youtube.com/watch?v=Torla0olong}"));

        // The video post, through the YouTube app (its stand-in), which the device has.
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        shadowOf(main.getPackageManager()).installPackage(youTube);
        row(posts, 2).findViewById(R.id.imgRelative).performClick();
        Intent video = nextStarted(main);
        assertEquals("Torla0olong", video.getStringExtra("videoName"));
        Robolectric.buildActivity(activityClass(video), video).setup();
        waitFor(() -> logged("onPlaying()"));
    }

    /** Sidebar: the shop's activities; one's page, its link to a sale page, and sharing it. */
    @Test
    public void activityDetailPageLinksAndShares() throws Exception {
        Activity main = startApp();
        sidebarRow(main, main.getString(R.string.main_new_act)).performClick();
        sidebarRow(main, "Teapot workshop").performClick();
        Intent open = nextStarted(main);
        assertEquals(802, open.getIntExtra("activityId", 0));
        final Activity detail = open(open);
        final WebView page = (WebView) detail.findViewById(R.id.webview_wv);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertEquals("http://" + server.hostAndPort() + "/activity/802", shadowOf(page).getLastLoadedUrl());
        assertEquals("Teapot workshop", ((AppCompatActivity) detail).getSupportActionBar().getTitle().toString());
        screenshot(detail, "content-activity");

        // A link on the page to a sale page opens it in the app.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://" + server.hostAndPort() + "/ref/23556/SalePage/1003");
        Intent salePage = nextStarted(detail);
        assertEquals("com.torlanix.product.ProductPageActivity", activityClass(salePage).getName());

        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_navi_share));
        Intent chooser = nextStarted(detail);
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Teapot workshop\n") && text.endsWith("/ref/23556/activity/802"));
    }

    /**
     * Sidebar: the orders page in the app's web view with the shop's cookies; the page's links to an
     * order's detail (in the page), a sale page and another shop (its app), and its error message.
     * Settings: the privacy page. A category's header ad with no link: the about page. Logged in, the
     * member zone: the question page.
     */
    @Test
    public void webPageWithCookiesAndItsActions() throws Exception {
        Activity main = startApp();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        clickText(main.findViewById(R.id.sidebarview), "Orders");
        Activity orders = open(nextStarted(main));
        final WebView page = (WebView) orders.findViewById(R.id.webview_wv);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://" + server.hostAndPort() + "/V2/TradesOrder/TradesOrderList"));
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("uauth=") && cookies.contains("isDisplayHeader=false"));
        screenshot(orders, "content-web-orders");

        WebViewClient client = shadowOf(page).getWebViewClient();
        String host = "http://" + server.hostAndPort();
        // An order's detail, a shop page that no screen of the app takes, loads in the page.
        assertFalse(client.shouldOverrideUrlLoading(page, host + "/V2/TradesOrder/TradesOrderDetail/TG2001"));
        assertNull(shadowOf(orders).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(page, host + "/ref/23556/SalePage/1003"));
        assertEquals("com.torlanix.product.ProductPageActivity", activityClass(nextStarted(orders)).getName());

        // Another shop's home: its app, or (not installed) the store page for it.
        assertTrue(client.shouldOverrideUrlLoading(page, host + "/ref/23557/shophome/1"));
        assertEquals("market://details?id=com.torlanix.shop23557", nextStarted(orders).getDataString());

        assertTrue(client.shouldOverrideUrlLoading(page, host + "/V2/TradesOrder/TradesOrderList?errMsg=No+such+order"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No such order", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("com.torlanix.MainActivity", nextStarted(orders).getComponent().getClassName());

        // Settings: the privacy page.
        sidebarRow(main, main.getString(R.string.sidebar_item_settings)).performClick();
        final View frame = main.findViewById(R.id.content_frame);
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = findList(frame)) != null && list[0].getChildCount() > 0);
        String privacy = main.getString(R.string.setting_privacy_announcement);
        clickText(rowWithTitle(list[0], privacy), privacy);
        shownPage(main, "/MyAccount/AppPrivacy", "content-web-MyAccount-AppPrivacy");

        // The Teaware category's header ad, a Custom layout template entry with no link: the about page.
        sidebarRow(main, "Teaware").performClick();
        waitFor(() -> (list[0] = findList(frame)) != null
                && list[0].findViewHolderForAdapterPosition(0) instanceof SalePageViewHolder.HeadViewHolder);
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        shownPage(main, "/shop/introduce/23556?t=1", "content-web-about");

        // Logged in, the member zone's customer service row: the question page.
        logIn(main, "0912345678", "tea12345");
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        waitFor(() -> main.findViewById(R.id.sidebar_card_login_view).isShown());
        main.findViewById(R.id.sidebar_card_memberzone).performClick();
        waitFor(() -> (list[0] = (RecyclerView) main.findViewById(R.id.memberzone_recyclerview)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        String question = main.getString(R.string.memberzone_shop_qa);
        clickText(rowWithTitle(list[0], question), question);
        shownPage(main, "/Question/CustomerServiceCenter", "content-web-Question-CustomerServiceCenter");
    }

    /** A signed-in member's push about an order: its trade detail page. */
    @Test
    public void pushOpensTradeDetailPage() throws Exception {
        pushedPage("TradesOrderDetail", "TG2001,23556,1", "/TradesOrder/tradesOrderDetail?tid=TG2001&sid=23556&seq=1");
    }

    /** A signed-in member's push about an order's invoice: its invoice page. */
    @Test
    public void pushOpensInvoicePage() throws Exception {
        pushedPage("Invoice", "TS1,TG2001,23556,1,app", "/Invoice/Invoice?ts=TS1&tid=TG2001&sid=23556&seq=1&src=app");
    }

    // ---- from the start ----

    /** The member signed in on this device earlier taps a push: the web page it opens, with its url. */
    private void pushedPage(String targetType, String field1, String path) throws Exception {
        TorlaNixApp app = (TorlaNixApp) RuntimeEnvironment.getApplication();
        new LoginTypePrefs(app).setLoginType(LoginType.Torlanix);
        HttpUrl shop = HttpUrl.parse(server.url());
        app.httpClient.cookieJar().saveFromResponse(shop, Collections.singletonList(Cookie.parse(shop,
                "auth=" + server.state.login(server.state.memberByPhone("886", "0912345678")) + "; path=/")));

        Robolectric.buildService(TorlaNixFirebaseListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("shop@fcm.example").addData("message", "Your order")
                        .addData("TargetType", targetType).addData("CustomField1", field1).build());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The welcome page opens the main screen, which opens the page.
        shownPage(open(nextStarted(open(tap))), path, "content-push-" + targetType);
    }

    /** The web page screen the activity opens next: the shop's page at this path in its web view. */
    private static void shownPage(Activity from, String path, String name) throws Exception {
        Activity web = open(nextStarted(from));
        final WebView view = (WebView) web.findViewById(R.id.webview_wv);
        waitFor(() -> shadowOf(view).getLastLoadedUrl() != null);
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().startsWith("http://" + server.hostAndPort() + path));
        screenshot(web, name);
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (message.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    /** The sidebar's row with this title: the drawer opened and scrolled until the row shows. */
    private View sidebarRow(Activity main, String title) throws Exception {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        return rowWithTitle((RecyclerView) main.findViewById(R.id.sidebarview), title);
    }

    /** The list's row showing this title, scrolled to. */
    private View rowWithTitle(final RecyclerView list, final String title) throws Exception {
        final View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; row[0] == null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                row[0] = rowWithText(list, title);
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if ((texts(list.getChildAt(i)) + "\n").contains(text + "\n")) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The shown list with this id, once it has rows. */
    private RecyclerView waitForList(final Activity activity, final int id) throws Exception {
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> (list[0] = (RecyclerView) activity.findViewById(id)) != null && list[0].isShown()
                && list[0].getChildCount() > 0);
        return list[0];
    }

    /** The list's row at this position, scrolled to and laid out. */
    private View row(final RecyclerView list, final int position) throws Exception {
        final RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor(() -> {
            list.scrollToPosition(position);
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        });
        return holder[0].itemView;
    }
}
