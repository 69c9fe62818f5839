/*
 * Shows a MoreItem as a more/less history toggle whose label and arrow follow item.expanded. A tap
 * reports the item to the listener and then flips expanded on the item object itself, so the state
 * survives rebinding.
 */
package com.torlanix.searchview.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.searchview.SearchHistoryAdapter.SearchItemListener;
import com.torlanix.searchview.item.MoreItem;
import com.torlanix.searchview.item.SearchItem;
import com.torlanix.theme.TintHelper;

public final class MoreViewHolder extends BaseViewHolder implements View.OnClickListener {
    TextView moreText;
    int position;
    SearchItemListener listener;
    MoreItem item;

    @Override
    public final void bind(SearchItem item, int position) {
        this.item = (MoreItem)item;
        this.position = position;
        // Label and arrow are redrawn on every bind because the reused TextView may still show
        // another item's state.
        this.updateArrow();
    }

    @Override
    public final void onClick(View view) {
        // The listener sees the state before the flip. With no listener set, a tap changes
        // nothing.
        if(this.listener != null) {
            this.listener.onItemClick(this.item, this.position);
            this.item.expanded = !this.item.expanded;
            this.updateArrow();
        }

    }

    public MoreViewHolder(View view, SearchItemListener listener) {
        super(view);
        this.moreText = (TextView)view.findViewById(AppResources.IdResource.search_more_title);
        this.listener = listener;
        view.setOnClickListener(this);
    }

    /**
     * The expanded state shows an up arrow with search_less_history, and the collapsed state a
     * down arrow with search_more_history. Both arrows are tinted through TintHelper with black
     * and set as the right-hand compound drawable.
     */
    private void updateArrow() {
        Drawable arrow;
        if(this.item.expanded) {
            arrow = TintHelper.createTintedDrawable(AppResources.DrawableResource.icon_navi_arrowup, Color.BLACK, Color.BLACK);
            this.moreText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            this.moreText.setText(AppResources.AppStringIds.search_less_history);
        } else {
            arrow = TintHelper.createTintedDrawable(AppResources.DrawableResource.icon_navi_arrowdown, Color.BLACK, Color.BLACK);
            this.moreText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            this.moreText.setText(AppResources.AppStringIds.search_more_history);
        }

    }
}
