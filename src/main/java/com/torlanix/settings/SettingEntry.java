/*
 * Pairs an integer type, fixed at construction, with a name that must not be null.
 */
package com.torlanix.settings;

import android.support.annotation.NonNull;

public final class SettingEntry {
    @NonNull
    String name;
    final int type;

    SettingEntry(int type, @NonNull String name) {
        this.type = type;
        this.name = name;
    }
}
