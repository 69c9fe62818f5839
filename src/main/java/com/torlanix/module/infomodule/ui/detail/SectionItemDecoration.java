/*
 * Spaces product card holders as a two-column grid. Each card gets a small outer margin on one
 * side, half of the xsmall gap on the inner side, and a shared bottom margin. Other holders get no
 * offsets from this decoration. The column is chosen from the child position minus offset.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.infomodule.ui.detail.viewholder.ProductCardViewHolder;

public final class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Count of positions before the first product card, so that card counts as index 0; it stays 0
     * unless same-package code changes it.
     */
    int offset = 0;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        int left = DimensionUtils.getDimenPixelSize(AppResources.DimenResources.small_margin_left);
        int right = DimensionUtils.getDimenPixelSize(AppResources.DimenResources.small_margin_right);
        int bottom = DimensionUtils.getDimenPixelSize(AppResources.DimenResources.small_margin_bottom);
        int middle = DimensionUtils.getDimenPixelSize(AppResources.DimenResources.xsmall_space) / 2;

        if (viewHolder instanceof ProductCardViewHolder) {
            int index = parent.getChildPosition(view) - offset;

            // With offset 3, child position 5 gives index 2, which is even, so the card is in the
            // left column. Position 6 gives 3, the right column. The two halves form the gap
            // between columns; integer division drops an odd pixel, so 9 becomes 4 + 4.
            if (index % 2 == 0) {
                outRect.left = left;
                outRect.right = middle;
                outRect.bottom = bottom;
            } else {
                outRect.left = middle;
                outRect.right = right;
                outRect.bottom = bottom;
            }
        }
    }
}
