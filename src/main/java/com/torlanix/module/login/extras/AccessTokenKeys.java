/*
 * Key names and API code strings for the access token step; shopId holds the same string as
 * ShopKeys.shopId.
 */
package com.torlanix.module.login.extras;

public final class AccessTokenKeys {
    public static String shopId = "shopid";
    public static String accessToken = "accessToken";
    public static String apiRequestCode = "API3241";
    public static String apiVerifyCode = "API3242";
    public static String apiRegisterCode = "API3243";
    public static String apiCancelCode = "API3249";
}
