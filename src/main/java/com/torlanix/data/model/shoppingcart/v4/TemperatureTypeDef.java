/*
 * Parses a string into a constant by exact name and falls back to Unknown.
 */
package com.torlanix.data.model.shoppingcart.v4;

/**
 * Temperature class a sale page group is shipped in, parsed from the server string; unknown or
 * null values become Unknown. None marks that no group has a temperature.
 */
public enum TemperatureTypeDef {
    Normal, //常溫
    Refrigerator, //冷藏
    Freezer, //冷凍
    None,
    Unknown;

    public static TemperatureTypeDef from(String str) {
        if (str != null) {
            try {
                // valueOf needs the exact constant name, case included, so "normal" falls to
                // Unknown, while the string "None" maps to None.
                return valueOf(str);
            } catch (IllegalArgumentException e) {
                return Unknown;
            }
        }
        return Unknown;
    }
}
