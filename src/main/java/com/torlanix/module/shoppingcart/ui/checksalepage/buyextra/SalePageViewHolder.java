/*
 * Keeps a SalePageItemView2 in its own typed field, so passing any other view to the constructor
 * throws a ClassCastException.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * View holder for sale page.
 */
final class SalePageViewHolder extends RecyclerView.ViewHolder {
    public SalePageItemView2 itemView;

    public SalePageViewHolder(View itemView) {
        super(itemView);
        this.itemView = (SalePageItemView2) itemView;
    }
}
