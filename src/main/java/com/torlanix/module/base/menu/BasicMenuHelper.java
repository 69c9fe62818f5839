/*
 * Static helper that inflates the basic_menu resource into an activity's options menu.
 */
package com.torlanix.module.base.menu;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import app.module.base.res.ResourceStyleable;

public final class BasicMenuHelper {

    /**
     * The result is always null, not an item of the inflated menu.
     */
    public static MenuItem inflateBasicMenu(Activity activity, Menu menu) {
        activity.getMenuInflater().inflate(ResourceStyleable.menu.basic_menu, menu);
        return null;
    }
}
