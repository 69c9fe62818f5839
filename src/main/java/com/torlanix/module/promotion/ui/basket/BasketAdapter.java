/*
 * Shows a list of sale pages as basket rows in a RecyclerView. Callers set salePages and listener
 * directly. Every row uses one layout and a BasketItemViewHolder, which fills itself from the sale
 * page at its position.
 */
package com.torlanix.module.promotion.ui.basket;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout;
import com.torlanix.module.promotion.ui.basket.viewholder.BasketItemViewHolder;
import com.torlanix.module.promotion.ui.basket.viewholder.BasketViewHolder;

import java.util.List;

/**
 * 購物車列表
 */
public final class BasketAdapter extends RecyclerView.Adapter {

    public List<BasicBasketSalePageList> salePages;

    public BasketLayout.BasketItemListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read when a holder is created, so replacing it later only reaches
        // holders made after that.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutResource.basket_list_item, parent, false);
        return new BasketItemViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BasketViewHolder) holder).bind(salePages.get(position));
    }

    @Override
    public int getItemCount() {
        // An unset list counts as empty, so the adapter can be attached before its data arrives.
        if (salePages != null) {
            return salePages.size();
        } else {
            return 0;
        }
    }
}
