/*
 * Lays out a HotSuggestItem's tags as single-line, end-ellipsized TextViews inside a StackLayout
 * and reports a tapped tag's text through SearchItemListener.onKeywordClick. Unlike the other
 * holders, it registers no listener on the root view, so only the tags respond to taps.
 */
package com.torlanix.searchview.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.searchview.SearchHistoryAdapter.SearchItemListener;
import com.torlanix.searchview.item.HotSuggestItem;
import com.torlanix.searchview.item.SearchItem;
import com.torlanix.ui.StackLayout;

import java.util.Iterator;

public final class HotSuggestViewHolder extends BaseViewHolder implements View.OnClickListener {
    StackLayout tagLayout;
    SearchItemListener listener;
    HotSuggestItem item;

    @Override
    public final void bind(SearchItem item, int position) {
        this.item = (HotSuggestItem)item;
        // Old tags are removed first because holders are reused; without this, a rebind would add
        // to the previous item's tags. An empty tag list leaves the layout empty.
        this.tagLayout.removeAllViews();
        Context context = TorlaNixApp.getAppContext();
        // One wrap-content params object is shared by every tag view created in this bind.
        StackLayout.ChildLayoutParams params = new StackLayout.ChildLayoutParams(StackLayout.ChildLayoutParams.WRAP_CONTENT, StackLayout.ChildLayoutParams.WRAP_CONTENT);
        int textColor = Color.parseColor("#666666");
        Iterator tagIterator = this.item.tags.iterator();

        while(tagIterator.hasNext()) {
            String tag = (String)tagIterator.next();
            TextView tagView = new TextView(context);
            tagView.setText(tag);
            tagView.setLayoutParams(params);
            tagView.setBackgroundResource(AppResources.DrawableResource.search_hot_suggest_tag);
            tagView.setTextColor(textColor);
            tagView.setTextSize(13.0F);
            tagView.setOnClickListener(this);
            tagView.setSingleLine();
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            this.tagLayout.addView(tagView);
        }

    }

    public HotSuggestViewHolder(View view, SearchItemListener listener) {
        super(view);
        this.tagLayout = (StackLayout)view.findViewById(AppResources.IdResource.search_hotsuggest_layout);
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        if(this.listener != null) {
            // Only the tag TextViews from bind use this listener, so the view's text is the
            // keyword itself and no position is needed.
            this.listener.onKeywordClick(((TextView)view).getText().toString());
        }

    }
}
