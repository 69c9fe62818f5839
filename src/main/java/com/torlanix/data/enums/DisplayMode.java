/*
 * Names three product-list layouts and turns text into one of them, falling back to the square,
 * two-per-row layout s.
 */
package com.torlanix.data.enums;

import com.torlanix.webutil.CaseInsensitiveFinder;

public enum DisplayMode {
    /**
     * 商品圖片為「長方型」，商品以一行一個的方式呈現。
     */
    b,
    /**
     * 商品圖片為「正方型」，新上架商品會有「New」的標示，商品以一行兩個的方式呈現。
     */
    s,
    /**
     * 商品圖片為「長方型」，商品以一行三個的方式呈現。
     */
    l;

    /**
     * A null string, or a null result from CaseInsensitiveFinder.findIgnoreCase, gives s, so the
     * caller always gets a constant.
     */
    public static DisplayMode parse(String str) {
        if (str == null) {
            return s;
        }

        DisplayMode r = CaseInsensitiveFinder.findIgnoreCase(str, DisplayMode.values());
        if (r == null) {
            r = s;
        }

        return r;
    }
}
