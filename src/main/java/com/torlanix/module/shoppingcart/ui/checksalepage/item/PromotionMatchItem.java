/*
 * Marker row model for the promotion-reached header; its only data is its fixed item type, 10012.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import com.torlanix.TorlaNixApp;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.module.base.ui.DimensionUtils;

/**
 * 結帳頁
 */

public final class PromotionMatchItem implements CartItemInfo {

    private int viewType;

    public PromotionMatchItem() {
        this.viewType = 10012;
    }

    @Override
    public int getItemType() {
        return this.viewType;
    }

    @Override
    public int getQuantity() {
        // Returns 14 dp in pixels for the app's display metrics, the same value the other marker
        // items return.
        return DimensionUtils.dpToPx(14, TorlaNixApp.getAppResources().getDisplayMetrics());
    }

}
