/*
 * Names the home-page ad slots: the banner, custom layouts A to D, hotspot images for layouts A,
 * B, E and F, and official articles.
 */
package com.torlanix.data.enums;

public enum AdSpot {
    // 首頁 Banner 廣告板位
    SpBanner,
    // 首頁 自訂版型 A
    SpThemeAAd,
    /**
     * Each layout letter has an Ad constant paired with a Pd constant.
     */
    SpThemeAPd,
    // 首頁 自訂版型 B
    SpThemeBAd,
    SpThemeBPd,
    // 首頁 自訂版型 C
    SpThemeCAd,
    SpThemeCPd,
    // 首頁 自訂版型 D
    SpThemeDAd,
    SpThemeDPd,
    // 首頁　自訂熱點圖（版型A　或　版型E）
    SpHotSpotAAd,
    SpHotSpotAText,
    // 首頁　自訂熱點圖（版型B）
    SpHotSpotBAd,
    SpHotSpotBText,
    SpHotSpotEAd,
    SpHotSpotEText,
    // 首頁　自訂熱點圖（版型F）
    SpHotSpotFAd,
    SpHotSpotFText,
    // 部落格 官方文章
    SpBlogOfficial,
    // 推薦版面 官方文章
    SpRcmdCatOfficial
}
