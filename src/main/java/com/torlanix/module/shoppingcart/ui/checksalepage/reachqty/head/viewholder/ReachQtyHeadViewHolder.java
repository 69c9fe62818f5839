/*
 * Holds the picture and quantity views of one header item, so the adapter can set them on bind
 * without looking them up again.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.head.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.module.shoppingcart.ShoppingCartResources;

public final class ReachQtyHeadViewHolder extends RecyclerView.ViewHolder {
    public final ImageView picture;
    public final TextView quantity;

    public ReachQtyHeadViewHolder(View itemView) {
        super(itemView);

        // findViewById returns null if the inflated layout lacks the id, which leaves the field
        // null.
        picture = (ImageView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_head_item_img);
        quantity = (TextView) itemView.findViewById(ShoppingCartResources.Ids.shoppingcart_head_item_qty);
    }
}
