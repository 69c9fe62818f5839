/*
 * Saves values from SocialCallback events into a private SharedPreferences file. A received
 * token's argument is stored under "id", and an error's argument under "name". A later call
 * overwrites the earlier value for the same key.
 */
package com.torlanix.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.module.base.navigation.SocialCallback;

public final class FacebookPersonalStore implements SocialCallback {

    public SharedPreferences prefs;

    public FacebookPersonalStore(Context context) {
        prefs = context.getSharedPreferences(
                "FacebookPersonalData", Context.MODE_PRIVATE);
    }

    @Override
    public void onTokenReceived(String id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("id", id);
        // commit writes synchronously on the calling thread and blocks until the write finishes.
        editor.commit();
    }

    @Override
    public void onTokenError(String name) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("name", name);
        editor.commit();
    }
}
