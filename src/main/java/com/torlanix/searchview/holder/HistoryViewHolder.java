/*
 * Displays a HistoryItem's text in search_history_title. A tap anywhere on the item view passes
 * the last bound item and its position to SearchItemListener.onItemClick.
 */
package com.torlanix.searchview.holder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.searchview.SearchHistoryAdapter.SearchItemListener;
import com.torlanix.searchview.item.HistoryItem;
import com.torlanix.searchview.item.SearchItem;

public final class HistoryViewHolder extends BaseViewHolder implements View.OnClickListener {
    TextView title;
    int position;
    SearchItemListener listener;
    HistoryItem item;

    @Override
    public final void bind(SearchItem item, int position) {
        // Keeps the item and position in fields because onClick runs later and must report what
        // this reused holder currently shows.
        HistoryItem historyItem = this.item = (HistoryItem)item;
        this.position = position;
        this.title.setText(historyItem.text);
    }

    @Override
    public final void onClick(View view) {
        if(this.listener != null) {
            this.listener.onItemClick(this.item, this.position);
        }

    }

    public HistoryViewHolder(View view, SearchItemListener listener) {
        super(view);
        this.title = (TextView)view.findViewById(AppResources.IdResource.search_history_title);
        this.listener = listener;
        view.setOnClickListener(this);
    }
}
