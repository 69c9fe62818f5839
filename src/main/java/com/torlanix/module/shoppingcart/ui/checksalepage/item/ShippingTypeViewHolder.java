/*
 * Binds a SalePageItem through SalePageItemView and chooses the code passed with it from the sale
 * page's shipping type. Normal and CustomerAppointment get 10003, the three pre-order types get
 * 10005, and CustomMade gets 10006.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.SaleProductShippingTypeDef;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.SalePageItemView;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.SalePageItem;
import com.torlanix.shoppingcart.checkout.CartItemInfo;

public final class ShippingTypeViewHolder extends ItemAdapter.ItemViewHolder {

    /**
     * Public, unlike the listener field, so code outside this holder can reach the item view.
     */
    public SalePageItemView salePageItemView;
    private CheckSaleAdapter.CheckSaleListener listener;

    public ShippingTypeViewHolder(View itemView, CheckSaleAdapter.CheckSaleListener checkSaleListener) {
        super(itemView);
        this.listener = checkSaleListener;
        salePageItemView = (SalePageItemView) itemView.findViewById(ShoppingCartResources.IdRes2.shoppingcart_salepage_item_view);
    }

    @Override
    public final void bind(CartItemInfo cartItemInfo) {
        super.bind(cartItemInfo);
        SalePageItem salePageItem = (SalePageItem) cartItemInfo;
        // The sale page's raw shipping type is converted to the enum by
        // SaleProductShippingTypeDef.from before the switch.
        SaleProductShippingTypeDef saleProductShippingTypeDef =
                SaleProductShippingTypeDef.from(salePageItem.salePage.getSaleProductShippingTypeDef());
        // The switch has no default branch, so a shipping type outside the six listed cases calls
        // no bind and the recycled view keeps its previous content.
        switch (saleProductShippingTypeDef) {
            case Normal:
            case CustomerAppointment:
                salePageItemView.bind(salePageItem, listener, 10003);
                break;
            case PreOrderWithStartDate:
            case PreOrderWithWorkingDay:
            case PreOrderWithStartDateAndEndDate:
                salePageItemView.bind(salePageItem, listener, 10005);
                break;
            case CustomMade:
                salePageItemView.bind(salePageItem, listener, 10006);
                break;
        }
    }
}
