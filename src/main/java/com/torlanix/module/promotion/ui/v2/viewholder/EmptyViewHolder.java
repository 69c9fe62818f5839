/*
 * Holder for a row with no data; bind leaves the view as inflated.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.view.View;

/**
 * The empty view holder
 */

public final class EmptyViewHolder extends PromotionViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object item, int position) {
    }
}
