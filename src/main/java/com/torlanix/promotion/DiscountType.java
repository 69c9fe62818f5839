/*
 * Enum of discount kinds, each holding a distinct power-of-two code in mDef; fromValue maps a code
 * back to its constant. PromotionUtils compares against the constant names, not these codes.
 */
package com.torlanix.promotion;

public enum DiscountType {

    DiscountPrice(1), DiscountRate(2), FixedPrice(4), FreeGift(8);
    public int mDef;

    DiscountType (int def) {
        mDef = def;
    }

    /**
     * Any code other than 1, 2, 4 or 8, including combined flags such as 3, returns null.
     */
    public static DiscountType fromValue(int value) {
        switch (value) {
            case 1:
                return DiscountPrice;
            case 2:
                return DiscountRate;
            case 4:
                return FixedPrice;
            case 8:
                return FreeGift;
        }
        return null;
    }
}
