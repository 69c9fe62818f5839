/*
 * Blank row whose height comes from a CountItem.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.promotion.ui.v2.detail.CountItem;

/**
 * A view holder used as a spacer of the given height.
 */

public final class SpacerViewHolder extends PromotionViewHolder {
    @Override
    public final void bind(Object item, int position) {
        CountItem count = (CountItem) item;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // The count becomes the layout height in pixels, replacing the row's existing height, so
        // the row takes exactly that height.
        params.height = count.count;
        itemView.setLayoutParams(params);
    }

    public SpacerViewHolder(View itemView) {
        super(itemView);
    }
}
