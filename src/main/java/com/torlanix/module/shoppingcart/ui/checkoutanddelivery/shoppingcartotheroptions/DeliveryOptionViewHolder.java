/*
 * Common base for every holder DeliveryOptionAdapter creates. It lets onBindViewHolder cast any
 * holder and call bind with that row's item.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class DeliveryOptionViewHolder extends RecyclerView.ViewHolder {
    public DeliveryOptionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(DeliveryOptionItem item);
}
