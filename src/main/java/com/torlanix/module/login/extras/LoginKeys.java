/*
 * Extra key names and API code strings for the login step; extraShopId holds the same string as
 * the other classes' extraShopId fields.
 */
package com.torlanix.module.login.extras;

public final class LoginKeys {
    public static String extraLoginId = "com.torlanix.extra.loginId";
    public static String extraPassword = "com.torlanix.extra.password";
    public static String extraShopId = "com.torlanix.extra.shopid";
    public static String apiRequestCode = "API3201";
    public static String apiVerifyCode = "API3202";
    public static String apiRegisterCode = "API3203";
    public static String apiCancelCode = "API3209";
}
