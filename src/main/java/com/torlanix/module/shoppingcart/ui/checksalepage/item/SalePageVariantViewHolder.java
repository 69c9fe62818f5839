/*
 * Binds a LabeledCartItem row by passing the item, the CheckSaleListener and the constant 10007 to
 * the SalePageItemView found in the layout, and that view does all the drawing. The cast in bind
 * throws ClassCastException for any other CartItemInfo type.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.item;

import android.view.View;

import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.SalePageItemView;
import com.torlanix.module.shoppingcart.ui.checksalepage.CheckSaleAdapter;
import com.torlanix.module.shoppingcart.ui.checksalepage.ItemAdapter;
import com.torlanix.shoppingcart.checkout.CartItemInfo;
import com.torlanix.shoppingcart.checkout.LabeledCartItem;

public final class SalePageVariantViewHolder extends ItemAdapter.ItemViewHolder {

    private CheckSaleAdapter.CheckSaleListener listener;
    private SalePageItemView salePageItemView;

    public SalePageVariantViewHolder(View itemView, CheckSaleAdapter.CheckSaleListener checkSaleListener) {
        super(itemView);
        this.listener = checkSaleListener;
        salePageItemView = (SalePageItemView) itemView.findViewById(ShoppingCartResources.IdRes2.shoppingcart_salepage_item_view);
    }

    @Override
    public final void bind(CartItemInfo cartItemInfo) {
        super.bind(cartItemInfo);

        LabeledCartItem labeledCartItem = (LabeledCartItem) cartItemInfo;
        // The listener given at construction goes to the item view together with the code, so taps
        // are handled there.
        salePageItemView.bind(labeledCartItem, listener, 10007);
    }

}
