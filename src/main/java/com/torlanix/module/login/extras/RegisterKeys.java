/*
 * Extra key names and API code strings for registration. All six extra keys hold the same strings
 * as the like-named fields in PhoneVerifyKeys, so a value stored under one class's key is found
 * under the other's.
 */
package com.torlanix.module.login.extras;

public final class RegisterKeys {
    public static String extraCellphone = "com.torlanix.extra.cellphone";
    public static String extraShopId = "com.torlanix.extra.shopid";
    public static String extraToken = "com.torlanix.extra.token";
    public static String extraSource = "com.torlanix.extra.source";
    public static String extraDevice = "com.torlanix.extra.device";
    public static String extraAppVer = "com.torlanix.extra.appver";
    public static String apiRequestCode = "API3231";
    public static String apiVerifyCode = "API3232";
    public static String apiRegisterCode = "API3233";
    public static String apiLoginCode = "API3234";
    public static String apiCancelCode = "API3239";
}
