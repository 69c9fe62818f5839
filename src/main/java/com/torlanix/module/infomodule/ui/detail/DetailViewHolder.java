package com.torlanix.module.infomodule.ui.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.module.infomodule.ui.detail.item.DetailItem;

/**
 * A {@link RecyclerView.ViewHolder} that could be bound by a {@link DetailItem}.
 * <p>
 * The lifecycle of this class is a bit different that others :
 * There is no {@code create} method which creates context about the view holder,
 * And you should initialize the stuff your stuff in constructor. ({@link #DetailViewHolder}).
 * <p>
 * You should override the {@link #bind(DetailItem, int)} to complete binding.
 */
public abstract class DetailViewHolder<T extends DetailItem> extends RecyclerView.ViewHolder
{
    /**
     * Look up the child views here. bind may run many times on a recycled holder, so per-item
     * setup belongs in bind.
     */
    public DetailViewHolder(View itemView)
    {
        super(itemView);
    }

    /**
     * Bind data to view concrete class.
     *
     * @param item data.
     * @param position item position.
     */
    public abstract void bind(T item, int position);
}
