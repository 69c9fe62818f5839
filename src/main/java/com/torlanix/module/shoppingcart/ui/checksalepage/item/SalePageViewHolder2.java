/*
 * Binds a SalePageCartItem row by passing the item, the CheckSaleListener and the constant 10004
 * to the SalePageItemView found in the layout, and that view does all the drawing. The cast in
 * bind throws ClassCastException for any other CartItemInfo type.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;

import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.SalePageItemView;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.shoppingcart.checkout.SalePageCartItem;

public final class SalePageViewHolder2 extends ItemAdapter.ItemViewHolder {

    private SalePageItemView salePageItemView;
    private CheckSaleAdapter.CheckSaleListener listener;

    public SalePageViewHolder2(View itemView, CheckSaleAdapter.CheckSaleListener listener) {
        super(itemView);
        this.listener = listener;
        this.salePageItemView = (SalePageItemView) itemView.findViewById(ShoppingCartResources.IdRes2.shoppingcart_salepage_item_view);
    }

    @Override
    public final void bind(CartItemInfo cartItemInfo) {
        super.bind(cartItemInfo);

        SalePageCartItem salePageCartItem = (SalePageCartItem) cartItemInfo;
        // Only the code 10004 and the item type distinguish this holder from the extra and variant
        // holders.
        salePageItemView.bind(salePageCartItem,listener, 10004);
    }
}
