/*
 * Makes the whole item view clickable and passes the last bound ClearHistoryItem and its position
 * to SearchItemListener.onItemClick.
 */
package com.torlanix.searchview.holder;

import android.view.View;

import com.torlanix.searchview.SearchHistoryAdapter.SearchItemListener;
import com.torlanix.searchview.item.ClearHistoryItem;
import com.torlanix.searchview.item.SearchItem;

public final class ClearHistoryViewHolder extends BaseViewHolder implements View.OnClickListener {
    int position;
    SearchItemListener listener;
    ClearHistoryItem item;

    @Override
    public final void bind(SearchItem item, int position) {
        // Stores the item and position for onClick. The cast expects only ClearHistoryItems to be
        // bound to this holder.
        this.item = (ClearHistoryItem)item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if(this.listener != null) {
            this.listener.onItemClick(this.item, this.position);
        }

    }

    public ClearHistoryViewHolder(View view, SearchItemListener listener) {
        super(view);
        this.listener = listener;
        view.setOnClickListener(this);
    }
}
