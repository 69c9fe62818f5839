/*
 * Turns a shipping type string into a constant by exact, case-sensitive name match, so "Normal"
 * gives Normal, while "normal", null or any unlisted text gives Unknown.
 */
package com.torlanix.data.model.shoppingcart.v4;

public enum SaleProductShippingTypeDef {
    Normal,
    PreOrderWithStartDate,
    PreOrderWithStartDateAndEndDate,
    CustomMade,
    CustomerAppointment,
    PreOrderWithWorkingDay,
    Unknown;

    public static SaleProductShippingTypeDef from(String str) {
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
