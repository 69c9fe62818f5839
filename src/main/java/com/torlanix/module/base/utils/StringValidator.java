/*
 * Static string checks that accept null. isBlank trims first, so a string of only tabs counts as
 * blank.
 */
package com.torlanix.module.base.utils;

public final class StringValidator {

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
