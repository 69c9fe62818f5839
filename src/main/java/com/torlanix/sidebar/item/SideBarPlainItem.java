package com.torlanix.sidebar.item;

import android.os.Bundle;

/**
 * Adds nothing to SideBarItem beyond documenting the arguments.
 */
final public class SideBarPlainItem extends SideBarItem {

    /**
     *
     * @param title: 在 sidebar 顯示的文字
     * @param drawable: 在 sidebar 顯示的 icon
     * @param navigateName: 點下選單後導向的頁面名稱
     * @param bundle: 點下選單圖示後，網頁所需要的參數
     * @param gaEvent: Google Analytics
     */
    public SideBarPlainItem(String title, int drawable, String navigateName, Bundle bundle, GaEvent gaEvent) {
        super(title, drawable, navigateName, bundle, gaEvent);
    }

}
