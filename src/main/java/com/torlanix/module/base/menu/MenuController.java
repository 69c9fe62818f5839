package com.torlanix.module.base.menu;

/**
 * Controls the cart and search menu buttons for a screen.
 */
public interface MenuController {
    /**
     * @param showCart 是否出現購物車按鈕
     * @param showSearch 是否出現搜尋按鈕
     */
    void updateVisibility(boolean showCart, boolean showSearch);

    /**
     * 刷新購物車的數字
     */
    void refreshCart();
}
