/*
 * Base RecyclerView adapter that delegates view types and item count to subclasses:
 * getItemViewType forwards to getViewType and getItemCount uses the size of getItems.
 * ItemViewHolder's bind does nothing unless a subclass overrides it.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.shoppingcart.checkout.CartItemInfo;

import java.util.List;

public abstract class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public int getItemCount() {
        // getItems must not return null, or this throws NullPointerException.
        return getItems().size();
    }

    protected abstract int getViewType(int position);

    protected abstract List<CartItemInfo> getItems();

    public abstract static class ItemViewHolder<T extends CartItemInfo> extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(T data) {}
    }
}
