/*
 * Holds one static helper for the support action bar; it does nothing when the activity has no
 * action bar.
 */
package com.torlanix.module.base.actionbar;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public final class ActionBarHelper {

    /** Shows the logo view in place of the action bar's title. */
    public static void setLogoView(View logoView, AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // Title display goes off and custom display on; otherwise the title would still show
            // and the custom view wouldn't.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(logoView);
        }
    }
}
