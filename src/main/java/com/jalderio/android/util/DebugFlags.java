/*
 * Holds a package-visible debug switch, which JsonUtils copies once when it loads.
 */
package com.jalderio.android.util;

public final class DebugFlags {
    static boolean enabled;
}
