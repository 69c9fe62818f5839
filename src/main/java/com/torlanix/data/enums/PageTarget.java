/*
 * Names the screens that the app can open, and turns a text name into one of them. parse never
 * returns null and never throws; any unmatched input maps to Unknown.
 */
package com.torlanix.data.enums;

public enum PageTarget {
    /**
     * 分類商品列表
     */
    ShopSalePageCategory,
    /**
     * 品牌分類商品列表
     */
    MallSalePageCategory,
    /**
     * 通知中心
     */
    NotificationCenter,
    /**
     * 商品頁
     */
    SalePage,
    /**
     * 問與答列表
     */
    QuestionList,
    /**
     * 訂單列表
     */
    TradesOrderList,
    /**
     * 單一賣場首頁
     */
    ShopHome,
    /**
     * 全站商品首頁
     */
    MallHome,
    /**
     * 自訂頁
     */
    Custom,
    /**
     * 門市資訊列表
     */
    LocationList,
    /**
     * 優惠活動
     */
    Coupon,
    /**
     * 優惠活動列表
     */
    CouponList,
    /**
     * 部落格
     */
    Article,
    /**
     * 影片
     */
    Video,
    /**
     * 相簿
     */
    Album,
    /**
     * 訂單詳細
     */
    TradesOrderDetail,
    TradesOrderDetailV2,
    /**
     * 發票訂閱
     */
    Invoice,
    InvoiceV2,
    /**
     * 手機電子票券
     */
    ECoupon,
    /**
     * 我的電子票券
     */
    MyECoupon,
    ECouponList,
    /**
     * 每周熱賣
     */
    HotSaleWeekly,
    /**
     * 每日熱賣
     */
    HotSaleDaily,
    /**
     * 搜尋
     */
    Search,
    /**
     * 商家文章列表
     */
    ArticleList,
    /**
     * 商家影片列表
     */
    VideoList,
    /**
     * 商家相簿列表
     */
    AlbumList,
    /**
     * 促銷
     */
    Promotion,
    /**
     * 促銷列表
     */
    PromotionList,
    /**
     * 活動
     */
    Activity,
    /**
     * 門市消費點數
     */
    LocationRewardPoint,
    /**
     * 已領優惠券
     */
    MyCouponList,
    /**
     * 會員資訊
     */
    MemberProfile,
    /**
     * 紅利點數列表
     */
    LoyaltyPoint,


    /**
     * LinePayConfirm and LinePayCancel have no descriptions. Unknown must stay a constant here,
     * because parse falls back to it.
     */
    LinePayConfirm,
    LinePayCancel,
    Unknown;

    /**
     * Matching is exact and case-sensitive through Enum.valueOf: "SalePage" gives SalePage, while
     * "salepage" fails inside valueOf and gives Unknown.
     */
    public static PageTarget parse(String s) {
        // Fast check null
        if (s == null) {
            return Unknown;
        }

        // Enum.valueOf throws NullPointerException for a null name, and that exception is not
        // caught here. The null check above is what makes null input return Unknown.
        try {
            return Enum.valueOf(PageTarget.class, s);
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException is thrown when fail to valueOf
        }

        return Unknown;
    }
}
