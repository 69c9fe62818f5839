/*
 * Null-tolerant helpers over SharedPreferences. They open a named store, read a string that
 * defaults to empty, and write a string, and each quietly does nothing when given null.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class SharedPreferenceUtil {

    public enum Module {
        STICKER
    }

    public enum SubModule {
        HISTORY_STICKERS_MAPPING,
        NONE
    }

    public static SharedPreferences getPreferences(@Nullable Context context, @NonNull String preferencesName) {
        if(context != null) {
            // Above FROYO the store opens in MODE_MULTI_PROCESS so that writes from other
            // processes are reloaded. A null context yields null, which the other helpers accept.
            return context.getSharedPreferences(
              preferencesName, Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE);
        }
        return null;
    }

    public static String getString(@Nullable SharedPreferences preferences, @NonNull String key) {
        return preferences != null ? preferences.getString(key, "") : "";
    }

    public static void putString(@Nullable SharedPreferences preferences, @NonNull String key, @NonNull String value) {
        if(key == null || key.length() == 0) {
            return;
        }

        if(value == null) {
            return;
        }

        SharedPreferences.Editor editor;
        if(preferences != null) {
            editor = preferences.edit();
            if(editor != null) {
                editor.putString(key, value);
                // apply updates memory at once and writes to disk in the background, so the value
                // can be read back immediately.
                editor.apply();
            }
        }
    }
}
