/*
 * Configures the support action bar for activities and sends screen and event data to analytics.
 * The title, title-resource and custom-view setters switch the bar to custom-view display and pass
 * the content to FragmentArgs helpers. actionBarConfig records whether the home button acts as
 * home or as back. onCreate sets home mode, and a later setupToolbar call changes it to back and
 * routes the toolbar's navigation click to onBackPressed. Each onStop asks the analytics proxy to
 * track a screen.
 */
package com.torlanix.module.base.retrofit.actionbar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.screen.BaseActivity;
import com.torlanix.module.base.screen.FragmentArgs;

/**
 * base activity to provide actionbar configuration/controlling
 */
public abstract class BaseRetrofitActivity extends BaseActivity {
    /*
     * Public interface
     */

    /**
     * shows the given title in the actionbar
     */
    public final void setActionBarTitle(@NonNull String title) {
        // setDisplayOptions with a single flag replaces every other display flag, so the standard
        // title and home-as-up are hidden and only the custom view shows.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        FragmentArgs.setActionBarTitle(title, this);
    }

    /**
     * shows the given string resource as title in the actionbar
     */
    public final void setActionBarTitleRes(@StringRes int titleRes) {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        FragmentArgs.setActionBarTitle(getString(titleRes), this);
    }

    /**
     * Unlike the two title setters, this one is not final, so subclasses may override it.
     */
    public void setActionBarWithCustomView(View customView) {
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        FragmentArgs.setActionBarCustomView(customView, this);
    }

    /**
     * Call this after onCreate, because onCreate sets the recorded mode to ShowAsHome. The
     * toolbar's navigation icon then behaves like the system back key.
     */
    public final void setupToolbar(Toolbar toolbar) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarConfig.homeButtonMode = FragmentArgs.HomeButtonMode.ShowAsBack;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                onBackPressed();
            }
        });
    }


    /*
     * Internal states and lifecycle manager
     */

    /**
     * states for actionbar. the home button mode is set in
     * {@link #onCreate(Bundle)} and {@link #setupToolbar(Toolbar)}.
     */
    FragmentArgs actionBarConfig = new FragmentArgs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBarConfig.homeButtonMode = FragmentArgs.HomeButtonMode.ShowAsHome;
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTrackerProxy.getInstance().trackScreen();
    }

    /**
     * This is static, so it needs no activity instance. It sends the name as an event; screen
     * tracking itself happens in onStop.
     */
    public static void setScreenName(String screenName) {
        AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
    }

}
