/*
 * Builds the main screen: a toolbar with a drawer toggle, the home fragment in content_frame and
 * the sidebar fragment in left_drawer. On first creation only, it routes the launch intent and
 * starts two server fetches. Drawer open and close are broadcast on EventBus, while the activity
 * itself listens for cart changes only between onStart and onStop. The toolbar's cart badge is
 * driven by a controller made in onCreateOptionsMenu and refreshed on resume and on each cart
 * event. Announcement actions are chained through onAction, one dialog per action.
 */
package com.torlanix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.appmain.ForceLogout;
import com.torlanix.event.SlidingMenuCloseEvent;
import com.torlanix.module.base.event.CartChangedEvent;
import com.torlanix.module.base.menu.BasicMenuHelper;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.BaseActivity;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shopapp.ShopMainFragment;
import com.torlanix.sidebar.newsidebar.SidebarFragment;
import com.torlanix.startup.AnnouncementManager;
import com.torlanix.startup.ForceLogoutChecker;

import de.greenrobot.event.EventBus;

import java.util.Locale;

/**
 * The main screen: the shop's pages in the content frame under the toolbar, the sidebar in the
 * drawer. A link or push message it is opened with opens its page over it.
 */
public class MainActivity extends BaseActivity implements DrawerCloser, AnnouncementManager.OnAnnouncementActionListener {

    /**
     * This field is package-visible. closeMenu and onBackPressed act on it, so it must be set
     * before either runs, which onCreate does.
     */
    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NotifyIntentHandler intentHandler;
    private CartSearchMenuController menuController;
    private AnnouncementManager announcementManager;
    /**
     * Collects the subscriptions of onCreate's two fetches so that onDestroy can clear them
     * together.
     */
    private final DisposableHolder subscriptions = new DisposableHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer tells the pages it opened (the sidebar refreshes its card and badges) and closed.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Posted as a plain String, so only subscribers that take String events receive
                // it, unlike the typed close event below.
                EventBus.getDefault().post("onSlidingMenuOpened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                EventBus.getDefault().post(new SlidingMenuCloseEvent());
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        // Makes the toolbar's drawer indicator match the drawer's current open or closed state.
        drawerToggle.syncState();

        // After a recreation the FragmentManager restores both fragments itself; replacing them
        // again here would build a second set.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new ShopMainFragment())
                    .replace(R.id.left_drawer, SidebarFragment.newInstance(0))
                    .commit();
        }

        // The handler is made on every creation because onNewIntent uses it, but only the first
        // creation passes it the launch intent below.
        intentHandler = new NotifyIntentHandler(this);
        // Guarded the same way, so a rotation does not route the launch intent twice, show
        // announcements again or re-run the log-out check.
        if (savedInstanceState == null) {
            intentHandler.handleIntent(getIntent());
            // The shop's announcements running for the shop's country and this app version: the
            // manager hands on the first one to show (it skips the "once" ones already shown).
            announcementManager = new AnnouncementManager(this, this);
            // 23556 is the same number that TorlaNixApp.createShopConfig passes to Builder, and
            // "2.33.5" matches its setAppVer. The country and language tag come from
            // Locale.TAIWAN, giving "TW" and "zh-TW".
            subscriptions.add(TorlaNixApiClient.fetchAppAnnouncementList(23556, Locale.TAIWAN.getCountry(),
                    Locale.TAIWAN.toLanguageTag(), "2.33.5").subscribeWith(new ErrorSubscriber<Announcement>() {
                @Override
                public void onNext(Announcement announcement) {
                    // An announcement with a null or empty action list is ignored, so handleAction
                    // is only ever started at index 0 of a non-empty list.
                    if (announcement.getActions() != null && !announcement.getActions().isEmpty()) {
                        announcementManager.handleAction(announcement, 0);
                    }
                }
            }));
            // After an update across a version the shop lists, the member is told and logged out here.
            subscriptions.add(TorlaNixApiClient.fetchForcedLogoutVersionList(23556).subscribeWith(new ErrorSubscriber<ForceLogout>() {
                @Override
                public void onNext(ForceLogout forceLogout) {
                    // Hands forceLogout.Data to a ForceLogoutChecker built on this activity and on
                    // the shared MemberManager that getMemberAccessor returns.
                    new ForceLogoutChecker(MainActivity.this, TorlaNixApp.getInstance().getMemberAccessor()).checkForceLogout(forceLogout.Data);
                }
            }));
        }
    }

    /** An announcement's message; its OK hands on the next action of the list. */
    @Override
    public void onAction(final Announcement announcement, final int actionIndex) {
        // The dialog is not cancelable, so the chain only moves on through OK. Example: with three
        // actions, OK at index 0 hands on index 1, OK at 1 hands on 2, and OK at 2 stops because
        // size 3 is not greater than 3.
        new AlertDialog.Builder(this)
                .setMessage(announcement.getActions().get(actionIndex).getMessage())
                .setCancelable(false)
                .setPositiveButton(getString(AppResources.AppStringIds.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (announcement.getActions().size() > actionIndex + 1) {
                            announcementManager.handleAction(announcement, actionIndex + 1);
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        // The fetch callbacks build dialogs on this activity, so their subscriptions are cleared
        // here, before the activity is destroyed.
        subscriptions.disposables.clear();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this intent rather than the
        // launch intent.
        setIntent(intent);
        // An intent that opens no page (the home, as after a log out) shows the home page again.
        if (!intentHandler.handleIntent(intent)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new ShopMainFragment()).commit();
        }
    }

    /**
     * The activity is registered only while started, so onEventMainThread receives cart changes
     * only then; changes made while it is stopped are caught by onResume's refresh.
     */
    public void onStart() {
        EventBus.getDefault().register(this);
        super.onStart();
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    protected void onResume() {
        super.onResume();
        // menuController stays null until onCreateOptionsMenu has run, which can happen after the
        // first onResume.
        if (this.menuController != null) {
            this.menuController.refreshCart();
        }
    }

    /** The toolbar's search and cart buttons; the cart count follows each change of the cart. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        BasicMenuHelper.inflateBasicMenu(this, menu);
        // A new controller is made each time the menu is built, bound to this Menu's items, and it
        // replaces the old one.
        this.menuController = new CartSearchMenuController(menu);
        return true;
    }

    /**
     * EventBus calls this on the main thread for each CartChangedEvent posted while the activity
     * is registered.
     */
    public void onEventMainThread(CartChangedEvent cartChangedEvent) {
        if (this.menuController != null) {
            this.menuController.refreshCart();
        }
    }

    @Override
    public void closeMenu() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is shut does it leave the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeMenu();
        } else {
            super.onBackPressed();
        }
    }
}
