/*
 * Process-wide entry point for reading and writing sticker preferences. init builds one instance
 * over the "base_preference" store, getInstance returns it, and getValue and setValue route a
 * Module to SubModulePreferences. init must run first, or getInstance returns null.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class SharedPreferenceManager {

    private static SharedPreferenceManager instance;
    private SharedPreferences preferences;

    private SubModulePreferences subModulePreferences;

    private SharedPreferenceManager(@Nullable Context context) {
        preferences = SharedPreferenceUtil.getPreferences(context, "base_preference");
        subModulePreferences = new SubModulePreferences(preferences);
    }

    @Nullable
    public static SharedPreferenceManager getInstance() {
        return instance;
    }

    public static void init(@Nullable Context context) {
        // Double-checked locking means only the first call creates the instance, and later calls
        // keep it even when they pass another context.
        if(instance == null) {
            synchronized (SharedPreferenceManager.class) {
                if(instance == null) {
                    instance = new SharedPreferenceManager(context);
                }
            }
        }
    }

    @Nullable
    public String getValue(SharedPreferenceUtil.Module module, SharedPreferenceUtil.SubModule subModule) {
        switch (module) {
            case STICKER:
                return subModulePreferences.getValue(subModule);
        }

        // Reached for any module without a case, so callers must handle null.
        return null;
    }

    public void setValue(SharedPreferenceUtil.Module module, SharedPreferenceUtil.SubModule subModule, @NonNull String value) {
        switch (module) {
            case STICKER:
                subModulePreferences.setValue(subModule, preferences, value);
                break;
        }
    }
}
