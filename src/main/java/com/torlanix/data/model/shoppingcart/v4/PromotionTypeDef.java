/*
 * Turns a promotion type string into a constant by exact, case-sensitive name match; null or any
 * unlisted text gives Unknown instead of throwing.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum PromotionTypeDef {
    ReachQty,
    TotalPrice,
    TotalQty,
    TotalPriceFreeGift,
    Unknown;

    public static PromotionTypeDef from(String str) {
        if (str != null) {
            try {
                return valueOf(str);
            } catch (IllegalArgumentException e) {
                return Unknown;
            }
        }
        return Unknown;
    }
}
