/*
 * Short lowercase codes that name app pages, such as brand theme b, all products a, news n,
 * checkout s, member m, category c, store lookup loc, blog art and search srh.
 */
package com.torlanix.data.enums;

public enum PageCode {
    /**
     * 品牌主題
     */
    b,
    /**
     * 全站商品
     */
    a,
    /**
     * 最新消息
     */
    n,
    p,
    /**
     * 發問
     */
    q,
    /**
     * 訂單
     */
    o,
    /**
     * 結帳
     */
    s,
    /**
     * 會員
     */
    m,
    /**
     * 類別
     */
    c,
    /**
     * 門市查詢
     */
    loc,
    /**
     * 紅利線上
     */
    pon,
    /**
     * 自訂版面：選單
     */
    pnl,
    /**
     * 部落格
     */
    art,
    /**
     * 影片
     */
    vid,
    /**
     * 相簿
     */
    alb,
    /**
     * tod and todv2, like inv and invv2, are separate constants, so a switch over this enum must
     * handle each one of a pair.
     */
    tod,
    todv2,
    /**
     * 發票事件
     */
    inv,
    invv2,
    /**
     * Ecoupon
     */
    epn,
    /**
     * 會員資料編修頁面
     */
    mep,
    /**
     * 電子票券列表
     */
    epl,
    /**
     * 每周熱賣
     */
    hsr,
    /**
     * 每日熱賣
     */
    hsd,
    /**
     * 搜尋
     */
    srh,
    /**
     * valueOf matches names case-sensitively, so these lowercase names must be passed exactly as
     * written.
     */
    atl,
    vdl,
    abl,

    pmd,
    pml,
    act,
    /**
     * 門市消費點數
     */
    lrp,
    /**
     * 我的優惠券列表
     */
    mcl,
    /**
     * 會員資料
     */
    mpf,
    /**
     * 紅利點數
     */
    lpt
}
