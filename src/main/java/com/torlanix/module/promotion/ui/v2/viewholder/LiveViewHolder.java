/*
 * Wraps a LiveTransparentView whose click listener is set once, at construction. bind does nothing
 * because the row has no per-item data.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.view.View;

import com.torlanix.module.promotion.ui.v1.LiveTransparentView;

/**
 * Live view holder
 */

public final class LiveViewHolder extends PromotionViewHolder {
    public LiveViewHolder(LiveTransparentView itemView, View.OnClickListener clickListener) {
        super(itemView);
        itemView.setOnClickListener(clickListener);
    }

    @Override
    public final void bind(Object item, int position) {
    }
}
