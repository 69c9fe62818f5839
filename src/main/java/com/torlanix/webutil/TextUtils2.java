/*
 * Tests whether a character sequence is null or has no characters; isNullOrEmpty is an alias.
 */
package com.torlanix.webutil;

public final class TextUtils2 {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return isEmpty(s);
    }
}
