/*
 * Extra key names and API code strings for the auth session step; its shop id, source, device and
 * app version keys hold the same strings as in RegisterKeys.
 */
package com.torlanix.module.login.extras;

public final class AuthSessionKeys {
    public static String extraAuthSessionToken = "com.torlanix.extra.authsession.token";
    public static String extraShopId = "com.torlanix.extra.shopid";
    public static String extraSource = "com.torlanix.extra.source";
    public static String extraDevice = "com.torlanix.extra.device";
    public static String extraAppVer = "com.torlanix.extra.appver";
    public static String apiRequestCode = "API3251";
    public static String apiCancelCode = "API3259";
}
