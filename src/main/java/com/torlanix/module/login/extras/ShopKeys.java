/*
 * Key names and API code strings for the shop step.
 */
package com.torlanix.module.login.extras;

public final class ShopKeys {
    public static String shopId = "shopid";
    public static String device = "device";
    public static String apiRequestCode = "API3261";
    public static String apiCancelCode = "API3269";
}
