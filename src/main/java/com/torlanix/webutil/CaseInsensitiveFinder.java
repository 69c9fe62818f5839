/*
 * Looks up an enum constant by name without regard to case, scanning the given array in order.
 */
package com.torlanix.webutil;

/**
 * Finds an enum constant by its name, ignoring case.
 */
public final class CaseInsensitiveFinder {

    /** The constant whose name equals name ignoring case, or null when none does (or name is null). */
    public static <E extends Enum<E>> E findIgnoreCase(String name, E[] values) {
        if (name == null) {
            return null;
        }
        for (E value : values) {
            // The first match in array order wins, and an empty array gives null.
            if (value.name().equalsIgnoreCase(name)) {
                return value;
            }
        }
        return null;
    }

    public static <E extends Enum<E>> E find(String name, E[] values) {
        // Alias with the same null-on-miss result.
        return findIgnoreCase(name, values);
    }
}
