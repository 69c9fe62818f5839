package com.jalderio.android.http;

/**
 * Compile-time switch for the debug behaviour of this package.
 */
public final class HttpConfig {
    /**
     * Read into CallTracker.DEBUG when that class initialises.
     */
    static boolean enabled = false;
}
