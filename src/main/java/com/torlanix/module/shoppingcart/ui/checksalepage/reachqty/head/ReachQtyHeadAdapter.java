/*
 * Shows the header strip of the reach-quantity page as a RecyclerView list, with one picture and
 * one quantity label per SalePageList entry. onCreateViewHolder inflates the item layout and wraps
 * it in a ReachQtyHeadViewHolder. onBindViewHolder then fills that holder from the entry at the
 * same position in items.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.head;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.head.viewholder.ReachQtyHeadViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Reach Qty 頁面頭部的商品圖片與數量列表
 */

public final class ReachQtyHeadAdapter extends RecyclerView.Adapter {

    /**
     * Callers must call a notify method after changing this list, because getItemCount reads its
     * size directly.
     */
    public List<SalePageList> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ShoppingCartResources.Layouts.shoppingcart_reachqty_head_item, parent, false);
        return new ReachQtyHeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReachQtyHeadViewHolder holder = (ReachQtyHeadViewHolder) viewHolder;
        SalePageList item = items.get(position);

        ImageLoader.getInstance(holder.itemView.getContext()).displayImage("https:" + item.getPicUrl(), holder.picture);

        // The label is the resource text directly followed by the quantity, with no separator
        // added, and a null quantity throws here.
        holder.quantity.setText(holder.itemView.getContext().getString(ShoppingCartResources.Strings.shoppingcart_salepage_qty) + item.getQty().toString());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
