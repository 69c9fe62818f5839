/*
 * Sets up a toolbar with a tinted cancel icon, builds the target fragment from the intent's class
 * name and argument bundle, and routes back presses and the refresh menu item to whatever fragment
 * sits in content_frame. Back presses go through the WebBackHandler interface, so a page with
 * history steps back before the default handling runs, while the toolbar's navigation icon skips
 * that check. The refresh action reaches the fragment only through Refreshable. Fragments that
 * implement neither interface get the default behaviour for both.
 */
package com.torlanix.web;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.screen.BaseActivity;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.theme.TintHelper;

/**
 * Hosts a single WebViewFragment subclass named by the "com.torlanix.extra.targetName" extra; any
 * other class makes onCreate throw.
 */
public class WebViewContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResource.content_holder);

        Toolbar toolbar = (Toolbar) this.findViewById(AppResources.IdResource.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The cancel icon is tinted with the navigation icon colour, passed for both colour
        // arguments of tintDrawable, before it becomes the up button.
        Drawable drawable = this.getResources().getDrawable(AppResources.DrawableResource.btn_navi_cancel);
        drawable = TintHelper.tintDrawable(drawable, ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor());
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {
                // Calls the base back handling directly, skipping this class's WebBackHandler
                // check, so the page's history is not stepped through.
                WebViewContentActivity.super.onBackPressed();
            }
        });

        String targetClass = this.getIntent().getStringExtra("com.torlanix.extra.targetName");
        Bundle arguments = this.getIntent().getBundleExtra("com.torlanix.extra.targetArguments");
        // A missing argument bundle becomes an empty one, so applyDefaults and the new fragment
        // always get a non-null Bundle.
        if (arguments == null) {
            arguments = new Bundle();
        }
        FragmentArgs.applyDefaults(arguments);

        // Only builds the fragment on a fresh start; after recreation the fragment manager
        // restores the fragment already in content_frame.
        if (savedInstanceState == null) {
            Fragment fragment = Fragment.instantiate(this, targetClass, arguments);
            // A class that is a Fragment but not a WebViewFragment ends in a RuntimeException, so
            // callers must name a WebViewFragment subclass.
            if (fragment instanceof WebViewFragment) {
                FragmentNavigator navigator = FragmentNavigator.create();
                navigator.fragment = fragment;
                navigator.containerId = AppResources.IdResource.content_frame;
                navigator.addToBackStack = false;
                navigator.setCustomAnimations(
                        AppResources.AnimResource.enter_right,
                        AppResources.AnimResource.leave_left,
                        AppResources.AnimResource.enter_left,
                        AppResources.AnimResource.leave_right
                ).navigate(this);
            } else {
                throw new RuntimeException("必須是WebViewWithControlsFragment 才能使用該Activity");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the fragment reports canGoBack, each press is consumed by goBack. Only when it
        // reports false, or the fragment lacks the interface, does the default handling run.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(AppResources.IdResource.content_frame);
        if (fragment instanceof WebBackHandler) {
            WebBackHandler webBackHandler = (WebBackHandler) fragment;
            if (webBackHandler.canGoBack()) {
                webBackHandler.goBack();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppResources.MenuResource.webview_menu, menu);
        TintHelper.tintMenuIcon(menu.findItem(AppResources.IdResource.action_refresh), ColorStyleHelper.getNaviIconColor());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == AppResources.IdResource.action_refresh) {
            Fragment f = getSupportFragmentManager().findFragmentById(AppResources.IdResource.content_frame);
            // Fragments that do not implement Refreshable ignore the refresh item.
            if (f != null && f instanceof Refreshable) {
                ((Refreshable) f).refresh();
            }
        }
        // Every item, refresh included, is also passed to the base class, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }
}
