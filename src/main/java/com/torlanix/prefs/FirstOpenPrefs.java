/*
 * Opens a fixed-name private SharedPreferences store and exposes it for callers to use directly;
 * the context must be non-null.
 */
package com.torlanix.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class FirstOpenPrefs {
    public SharedPreferences prefs;

    public FirstOpenPrefs(Context context) {
        this.prefs = context.getSharedPreferences("com.torlanix.first.open.for.ga", Context.MODE_PRIVATE);
    }
}
