/*
 * Row model for a delivery shipping hint. It holds the delivery type, an amount, the sale page
 * groups and a count, and reports view type 10010, which CheckSaleAdapter draws with
 * ShippingViewHolder.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;

import java.util.List;

public final class DeliveryItem implements CartItemInfo {

    @Override
    public final int getItemType() {
        return viewType;
    }

    public DeliveryItem(DeliveryTypeList deliveryType, double amount, List<SalePageGroupList> groups, int count) {
        this.deliveryType = deliveryType;
        this.viewType = 10010;
        this.amount = amount;
        this.groups = groups;
        this.count = count;
    }

    private int viewType;
    public DeliveryTypeList deliveryType;
    public double amount;
    public List<SalePageGroupList> groups;
    private int count;

    @Override
    public final int getQuantity() {
        return count;
    }
}
