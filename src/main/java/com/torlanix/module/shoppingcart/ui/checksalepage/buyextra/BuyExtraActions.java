/*
 * Callbacks in this package call one of these when a load yields sale pages.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

public interface BuyExtraActions {
    void showSalePages();

    void reloadSalePages();
}
