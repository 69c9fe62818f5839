/*
 * Shows a HeaderItem's text in search_header_title and picks the header background by comparing
 * that text with two app strings.
 */
package com.torlanix.searchview.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.searchview.item.HeaderItem;
import com.torlanix.searchview.item.SearchItem;

public final class HeaderViewHolder extends BaseViewHolder {
    TextView title;

    @Override
    public final void bind(SearchItem item, int position) {
        HeaderItem headerItem = (HeaderItem)item;
        this.title.setText(headerItem.text);
        // The history header gets the white color resource and the hot-suggest header a fixed
        // color. Any other text leaves the background as an earlier bind of this reused holder set
        // it.
        if(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.search_history).equals(headerItem.text)) {
            this.title.setBackgroundResource(AppResources.ColorRes.white);
        } else if(TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.search_hot_suggest).equals(headerItem.text)) {
            this.title.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }

    }

    public HeaderViewHolder(View view) {
        super(view);
        this.title = (TextView)view.findViewById(AppResources.IdResource.search_header_title);
    }
}
