/*
 * Base for the search list's view holders: subclasses wrap the item view and fill it from a
 * SearchItem in bind(item, position).
 */
package com.torlanix.searchview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.searchview.item.SearchItem;

public abstract class BaseViewHolder<T extends SearchItem> extends RecyclerView.ViewHolder {
    public abstract void bind(T item, int position);

    public BaseViewHolder(View view) {
        super(view);
    }
}
