/*
 * Extra key names and API code strings for phone input; extraToken, extraCellphone and extraShopId
 * hold the same strings as the like-named fields in PhoneVerifyKeys and RegisterKeys.
 */
package com.torlanix.module.login.extras;

public final class PhoneInputKeys {
    public static String apiRequestCode = "API3211";
    public static String apiVerifyCode = "API3212";
    public static String apiRegisterCode = "API3213";
    public static String apiLoginCode = "API3214";
    public static String apiCancelCode = "API3219";
    public static String extraToken = "com.torlanix.extra.token";
    public static String extraCellphone = "com.torlanix.extra.cellphone";
    public static String extraShopId = "com.torlanix.extra.shopid";
}
