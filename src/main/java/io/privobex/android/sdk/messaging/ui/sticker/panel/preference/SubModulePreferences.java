/*
 * Maps each SubModule to a stored string. Only HISTORY_STICKERS_MAPPING is backed, by one
 * PreferenceValue loaded at construction; NONE reads as null, and writes to it are ignored.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel.preference;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

class SubModulePreferences {

    // @formatter:off
    private static final String KEY_HISTORY_STICKERS_MAPPING = "key_history_stickers_mapping";
    // @formatter:on

    private PreferenceValue preferenceValue;

    SubModulePreferences(@Nullable SharedPreferences sharedPreferences) {
        preferenceValue = new PreferenceValue(sharedPreferences, KEY_HISTORY_STICKERS_MAPPING);
    }

    @Nullable
    String getValue(SharedPreferenceUtil.SubModule subModule) {
        switch (subModule) {
            case HISTORY_STICKERS_MAPPING:
                return preferenceValue.getValue();
        }

        return null;
    }

    void setValue(SharedPreferenceUtil.SubModule subModule, @Nullable SharedPreferences sharedPreferences, @NonNull String value) {
        switch (subModule) {
            // The write must use the same key that the constructor read, or the cached value and
            // the stored key would diverge.
            case HISTORY_STICKERS_MAPPING:
                preferenceValue.setValue(sharedPreferences, KEY_HISTORY_STICKERS_MAPPING, value);
                break;
        }
    }
}
