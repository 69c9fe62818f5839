/*
 * Wraps one private app-wide SharedPreferences file, opened at construction and exposed directly
 * for reads and edits.
 */
package com.torlanix.shopapp;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefs
{
    public final SharedPreferences preferences;

    public SharedPrefs(final Context context)
    {
        preferences = context
                .getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }
}
