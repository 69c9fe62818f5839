/*
 * Pairs one pay type from the cart data with the selected flag that PayTypeRadioView uses to check
 * its row.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;

public final class PayTypeItem {
    boolean selected = false;
    DisplayPayTypeList payType;

    public PayTypeItem(DisplayPayTypeList payType) {
        this.payType = payType;
    }
}
