/*
 * Cart row model for an applied e-coupon. It carries the coupon, its discount amount and a view
 * type, all readable by holders in this package.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import com.torlanix.TorlaNixApp;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.module.base.ui.DimensionUtils;

/**
 * 結帳頁電子優惠卷
 */

public final class ECouponDiscountItem implements CartItemInfo {

    private int itemType;
    int viewType;
    ECouponCouponDetail coupon;
    double discountAmount;

    public ECouponDiscountItem(int viewType, ECouponCouponDetail coupon, double discountAmount) {
        this.viewType = viewType;
        this.coupon = coupon;
        this.discountAmount = discountAmount;
        // The item type is fixed at 10011 whatever viewType the caller passes; that argument is
        // kept only in its own field.
        this.itemType = 10011;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Override
    public int getQuantity() {
        // Returns 14 dp converted to pixels using the app's display metrics.
        return DimensionUtils.dpToPx(14, TorlaNixApp.getAppResources().getDisplayMetrics());
    }
}
