/*
 * Names what a page link points to, such as a product, a category, a shop home, a custom page, a
 * store list, a coupon, media, a search, hot sales, a promotion or an activity.
 */
package com.torlanix.data.enums;

public enum PageLinkType {
    /**
     * 單一商品
     */
    SalePage,
    /**
     * 商家自訂商品分類
     */
    SalePageCategory,
    /**
     * 商家商品分類
     */
    ShopSalePageCategory,
    /**
     * 賣場首頁
     */
    Shop,
    /**
     * 自訂頁
     */
    Custom,
    /**
     * 門市列表
     */
    LocationList,
    /**
     * 單一優惠活動
     */
    Coupon,
    /**
     * 單一文章
     */
    Article,
    /**
     * 單一影片
     */
    Video,
    /**
     * 單一相簿
     */
    Album,
    ECoupon,
    ECouponList,
    Search,
    /**
     * 每周熱賣
     */
    HotSaleWeekly,
    /**
     * 每日熱賣
     */
    HotSaleDaily,
    /**
     * 單一促銷
     */
    Promotion,
    PromotionList,
    /**
     * 單一活動
     */
    Activity
}
