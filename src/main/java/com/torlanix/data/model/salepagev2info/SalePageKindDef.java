package com.torlanix.data.model.salepagev2info;

/**
 * Kind of a sale page, parsed from the server string: a Normal page is reached by its id, a
 * Hidden one by its code. Unknown or null values become Unknown.
 */
public enum SalePageKindDef {
    Normal,
    Hidden,
    Unknown;

    public static SalePageKindDef from(String str) {
        if (str != null) {
            try {
                // valueOf matches constant names exactly, case included, so "normal" or "HIDDEN"
                // yield Unknown; the string "Unknown" also maps to Unknown.
                return valueOf(str);
            } catch (IllegalArgumentException e) {
                return Unknown;
            }
        }
        return Unknown;
    }
}
