/*
 * Sale states of a product page: on sale, not started, sold out, unlisted, or closed.
 */
package com.torlanix.data.enums;

public enum SalePageStatus {
    /**
     * 商品正常販賣
     */
    Normal,
    /**
     * 商品未開賣
     */
    NoStart,
    /**
     * 商品已售完
     */
    SoldOut,
    /**
     * 商品未上架
     */
    UnListing,
    /**
     * 商品已結束販賣
     */
    IsClosed;
}
