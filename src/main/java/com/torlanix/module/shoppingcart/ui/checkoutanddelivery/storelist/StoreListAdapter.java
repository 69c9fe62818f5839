/*
 * Shows store locations in a list with one row layout, binding each ValueProvider in items to a
 * row through its view holder.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.b.ValueProvider;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.a.BindableViewHolder;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.a.StoreInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class StoreListAdapter extends RecyclerView.Adapter {

    /**
     * StoreListFragment replaces this list for the first page and appends to it for later pages,
     * then calls notifyDataSetChanged itself.
     */
    List<ValueProvider> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a StoreInfoViewHolder, whatever
        // the view type.
        BindableViewHolder vh = (BindableViewHolder) holder;
        vh.bind(items.get(position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the RecyclerView can size and add
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(ShoppingCartResources.LayoutRes2.storelist_store_info, parent, false);
        return new StoreInfoViewHolder(view);
    }
}
