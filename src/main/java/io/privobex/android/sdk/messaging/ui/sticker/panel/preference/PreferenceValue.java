/*
 * Caches one string preference in memory. The constructor loads it once, reads come from the
 * cache, and writes update the cache and then persist the value.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel.preference;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

class PreferenceValue {

    private String value;

    PreferenceValue(@Nullable SharedPreferences sharedPreferences, @NonNull String key) {
        value = SharedPreferenceUtil.getString(sharedPreferences, key);
    }

    @Nullable
    String getValue() {
        return value;
    }

    void setValue(@Nullable SharedPreferences sharedPreferences, @NonNull String key, String value) {
        // The cache takes the value even when SharedPreferenceUtil skips the store write, such as
        // for a null value or null preferences.
        this.value = value;
        SharedPreferenceUtil.putString(sharedPreferences, key, value);
    }
}
