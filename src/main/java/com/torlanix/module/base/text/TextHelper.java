/*
 * A constant switch: isSearchTextEnabled always returns true, with no check.
 */
package com.torlanix.module.base.text;

/**
 * Search-text switches.
 */
public final class TextHelper {

    /** The search page sends typed text as a search query. */
    public static boolean isSearchTextEnabled() {
        return true;
    }
}
