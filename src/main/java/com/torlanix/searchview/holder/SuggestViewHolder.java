/*
 * Shows a SuggestItem's text in search_suggest_title. A tap on the item view passes the last bound
 * item and its position to SearchItemListener.onItemClick.
 */
package com.torlanix.searchview.holder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.searchview.SearchHistoryAdapter.SearchItemListener;
import com.torlanix.searchview.item.SearchItem;
import com.torlanix.searchview.item.SuggestItem;

public final class SuggestViewHolder extends BaseViewHolder implements View.OnClickListener {
    TextView title;
    int position;
    SearchItemListener listener;
    SuggestItem item;

    @Override
    public final void bind(SearchItem item, int position) {
        // The cast expects only SuggestItems here. The stored fields feed onClick, which runs
        // after this bind.
        SuggestItem suggestItem = this.item = (SuggestItem)item;
        this.position = position;
        this.title.setText(suggestItem.text);
    }

    @Override
    public final void onClick(View view) {
        if(this.listener != null) {
            this.listener.onItemClick(this.item, this.position);
        }

    }

    public SuggestViewHolder(View view, SearchItemListener listener) {
        super(view);
        this.title = (TextView)view.findViewById(AppResources.IdResource.search_suggest_title);
        this.listener = listener;
        // Clicks anywhere on the row go to onClick above.
        view.setOnClickListener(this);
    }
}
