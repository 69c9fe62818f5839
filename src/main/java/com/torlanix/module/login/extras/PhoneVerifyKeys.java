/*
 * Extra key names and API code strings for phone verification. Its token, cellphone, shop id,
 * source, device and app version keys hold the same strings as in RegisterKeys, so a value stored
 * under one is found under the other; extraCode is its own.
 */
package com.torlanix.module.login.extras;

public final class PhoneVerifyKeys {
    public static String apiRequestCode = "API3221";
    public static String apiVerifyCode = "API3222";
    public static String apiRegisterCode = "API3223";
    public static String apiLoginCode = "API3224";
    public static String apiCancelCode = "API3229";
    public static String extraCellphone = "com.torlanix.extra.cellphone";
    public static String extraShopId = "com.torlanix.extra.shopid";
    public static String extraCode = "com.torlanix.extra.code";
    public static String extraToken = "com.torlanix.extra.token";
    public static String extraSource = "com.torlanix.extra.source";
    public static String extraDevice = "com.torlanix.extra.device";
    public static String extraAppVer = "com.torlanix.extra.appver";
}
