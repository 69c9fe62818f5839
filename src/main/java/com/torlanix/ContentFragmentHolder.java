/*
 * Host activity that shows one content fragment in its content frame, under a toolbar with a back
 * arrow and cart and search menu items. onCreate first offers the launch intent to
 * NotifyIntentHandler. If the handler does not take it, the intent action chooses between two
 * paths: a fragment class named in the extras is created here, or layout-template data is resolved
 * into a Navigator that either opens something else and closes this activity or puts a fragment
 * here. While started, the activity listens on the EventBus for cart changes. Back presses and
 * finish both consult the hosted fragment first.
 */
package com.torlanix;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.torlanix.coupon.using.CouponUsingFragment;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.deeplink.ActivityHelper;
import com.torlanix.event.ContentHolderBackPressEvent;
import com.torlanix.intent.ActivityLauncher;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.intent.NavigatorFactory;
import com.torlanix.intent.WebViewLauncher;
import com.torlanix.module.base.FinishHandler;
import com.torlanix.module.base.event.CartChangedEvent;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.link.Navigator;
import com.torlanix.module.base.link.SchemeNavigator;
import com.torlanix.module.base.menu.BasicMenuHelper;
import com.torlanix.module.base.menu.CartSearchMenuController;
import com.torlanix.module.base.screen.BaseActivity;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.text.Availability;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.theme.TintHelper;

import de.greenrobot.event.EventBus;

public class ContentFragmentHolder extends BaseActivity {
    /**
     * Created in onCreate, which always runs before onNewIntent can use it.
     */
    private NotifyIntentHandler intentRouter;
    /**
     * Set only on the layout-template path in onCreate.
     */
    private Navigator pendingTarget;
    /**
     * Set in onCreateOptionsMenu; it stays null until the menu exists, which is why onStop checks
     * it.
     */
    private MenuItem searchItem;
    /**
     * Null until the options menu is created, so onResume and the cart event check it before
     * refreshing.
     */
    private CartSearchMenuController menuController;

    protected void onResume() {
        super.onResume();
        if (this.menuController != null) {
            this.menuController.refreshCart();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The window feature is requested before super.onCreate and setContentView, because
        // Android requires features to be requested before content is added.
        super.supportRequestWindowFeature(5);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_holder);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(TintHelper.tintDrawable(getResources().getDrawable(R.drawable.btn_navi_back), ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor()));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                ContentFragmentHolder.this.onBackPressed();
            }
        });
        this.intentRouter = new NotifyIntentHandler(this);
        // Routing runs only on a fresh start, since after recreation the fragment manager restores
        // the fragment itself. It is also skipped when the handler has consumed the intent.
        if (savedInstanceState == null && !this.intentRouter.handleIntent(getIntent())) {
            String action = getIntent().getAction();
            Fragment fragment;
            // With no action nothing is placed in the frame, and the activity stays open.
            if (action == null) {
                return;
            }
            if (action.equals("com.torlanix.CONTENT_REDIRECT")) {
                String targetName = getIntent().getStringExtra("com.torlanix.extra.targetName");
                Bundle targetArguments = getIntent().getBundleExtra("com.torlanix.extra.targetArguments");
                // Missing arguments become an empty Bundle, so FragmentArgs.prepare and
                // instantiate always get a non-null bundle.
                if (targetArguments == null) {
                    targetArguments = new Bundle();
                }
                FragmentArgs.prepare(targetArguments);
                // Fragment.instantiate loads the class by name, and an unknown or non-Fragment
                // name fails at runtime.
                fragment = Fragment.instantiate(this, targetName, targetArguments);
                FragmentNavigator navigator = FragmentNavigator.create();
                navigator.fragment = fragment;
                navigator.containerId = R.id.content_frame;
                navigator.addToBackStack = false;
                navigator.setCustomAnimations(R.anim.enter_right, R.anim.leave_left, R.anim.enter_left, R.anim.leave_right).navigate(this);
            } else if (action.equals("com.torlanix.LAYOUT_TEMPLATE_TARGET")) {
                int targetShopId = getIntent().getIntExtra("com.torlanix.extra.shopId", 0);
                LayoutTemplateData targetData = (LayoutTemplateData) getIntent().getParcelableExtra("com.torlanix.extra.layoutTemplateData");
                NavigatorFactory navigatorFactory = ActivityHelper.getNavigatorFactory(this);
                // Without a navigator factory no target can be resolved, so the activity closes.
                if (navigatorFactory == null) {
                    finish();
                    return;
                }
                // This finish does not return, and pendingTarget is still null afterwards, so the
                // null check below calls finish again.
                if (targetData == null || targetData.TargetInfo == null || targetData.TargetInfo.TargetType == null) {
                    finish();
                } else {
                    this.pendingTarget = navigatorFactory.forLayoutTemplate(targetData, targetShopId);
                }
                if (this.pendingTarget == null) {
                    finish();
                } else if ((this.pendingTarget instanceof ActivityLauncher) || (this.pendingTarget instanceof ContentFragmentLauncher) || (this.pendingTarget instanceof WebViewLauncher) || (this.pendingTarget instanceof SchemeNavigator)) {
                    this.pendingTarget.navigate(this);
                    finish();
                } else if (this.pendingTarget instanceof FragmentNavigator) {
                    FragmentNavigator fragmentNavigator = (FragmentNavigator) this.pendingTarget;
                    fragmentNavigator.addToBackStack = false;
                    fragmentNavigator.withDefaultArguments();
                    this.pendingTarget.navigate(this);
                }
            }
        }
    }

    /**
     * Later intents to this running instance reach only the handler; the action-based routing in
     * onCreate does not run again.
     */
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intentRouter.handleIntent(intent);
    }

    /**
     * Pairs with the unregister in onStop, so CartChangedEvent reaches onEventMainThread only
     * while the activity is started.
     */
    public void onStart() {
        EventBus.getDefault().register(this);
        super.onStart();
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // expandActionView runs first, and when it reports success the item is collapsed again, so
        // the search view is left collapsed on stop.
        if (this.searchItem != null && this.searchItem.expandActionView()) {
            this.searchItem.collapseActionView();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onBackPressed() {
        // Posted on every press, even when the fragment then consumes it.
        EventBus.getDefault().post(new ContentHolderBackPressEvent());
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);
        // An Availability fragment that reports enabled swallows the press; a disabled one falls
        // through to normal back handling.
        if (fragment != null && (fragment instanceof Availability)) {
            if (((Availability) fragment).isEnabled()) {
                return;
            }
        } else if (fragment != null && (fragment instanceof CouponUsingFragment)) {
            CouponUsingFragment couponUsingFragment = (CouponUsingFragment) fragment;
            // A coupon not yet marked used gets the chance to show its exchange confirmation, and
            // the press is consumed when that returns true; an already-used coupon goes straight
            // back.
            if (couponUsingFragment.alreadyUsed ? false : couponUsingFragment.showExchangeConfirm()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        BasicMenuHelper.inflateBasicMenu(this, menu);
        // A new controller is made on every menu inflation, so it always wraps the current menu.
        this.menuController = new CartSearchMenuController(menu);
        this.searchItem = menu.findItem(R.id.action_search);
        return true;
    }

    /**
     * Called on the main thread by EventBus because of the onEventMainThread name.
     */
    public void onEventMainThread(CartChangedEvent cartChangedEvent) {
        if (this.menuController != null) {
            this.menuController.refreshCart();
        }
    }

    /**
     * Gives a FinishHandler fragment its onFinish callback before closing, on every finish path,
     * including those in onCreate.
     */
    public void finish() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);
        if (fragment != null && (fragment instanceof FinishHandler)) {
            ((FinishHandler) fragment).onFinish();
        }
        super.finish();
    }
}
