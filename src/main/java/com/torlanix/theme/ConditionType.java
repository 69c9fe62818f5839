/*
 * Parses a condition type string into A or Old, ignoring case and defaulting to Old.
 */
package com.torlanix.theme;

/**
 * Condition type
 */
public enum ConditionType {
    /**
     * Type A
     */
    A("a"),
    /**
     * 舊 template
     */
    Old("old");
    private String mConditionType;

    ConditionType(String type) {
        mConditionType = type;
    }

    public static ConditionType parse(String type) {
        // type must be non-null. Both "A" and "a" give A, and any value other than a or old gives
        // Old.
        switch (type.toLowerCase()) {
            case "a":
                return A;
            case "old":
                return Old;
            default:
                return Old;
        }
    }
}
