/*
 * Each constant carries a distinct power of two as its condition type, and fromValue maps a number
 * back by a linear scan over values().
 */
package com.torlanix.promotion;

/**
 * Promotion condition types; the number is the condition type the server sends
 * (ConditionTypeAdapter reads and writes it), the name the type definition strings compare with.
 */
public enum PromotionType {

    ReachQty(1), TotalPrice(2), TotalQty(4), CrmMemberTierTotalPrice(8), TotalPriceV2(16), TotalQtyV2(32);

    public int mConditionType;

    PromotionType(int conditionType) {
        mConditionType = conditionType;
    }

    /**
     * Returns null for a number that is no condition type.
     */
    public static PromotionType fromValue(int value) {
        // Only an exact match counts; for example, 4 gives TotalQty and 5 gives null.
        for (PromotionType type : values()) {
            if (type.mConditionType == value) {
                return type;
            }
        }
        return null;
    }
}
