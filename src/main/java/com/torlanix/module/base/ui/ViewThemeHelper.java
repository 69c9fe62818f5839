/*
 * Applies main and sub theme colors to a view's background through ImageStyleProxy's shared
 * instance.
 */
package com.torlanix.module.base.ui;

import android.view.View;

import com.torlanix.module.base.image.ImageStyleProxy;

public final class ViewThemeHelper {

    /**
     * 將一個 View 背景相關顏色跟主題共用設定一致
     */
    public static void applyColorTheme(View view, int mainThemeColor, int subThemeColor) {
        ImageStyleProxy.getInstance().applyBackgroundColor(view, mainThemeColor, subThemeColor);
    }
}
