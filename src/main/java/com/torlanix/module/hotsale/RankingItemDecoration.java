/*
 * Gives every item left, right and bottom spacing taken from dimension resources. Only the item at
 * adapter position 0 also gets the constructor's top spacing.
 */
package com.torlanix.module.hotsale;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.module.base.ui.DimensionUtils;

public final class RankingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A pixel value. Callers pass either a converted dp value or a dimension pixel size.
     */
    private int spacing = 0;

    public RankingItemDecoration(int spacing){
        this.spacing = spacing;
    }
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The resources are looked up again on every offset pass, for each item.
        int leftSpacing = DimensionUtils.getDimenPixelSize(CouponOnlineUseContract.DimenResources.small_margin_left);
        int rightSpacing = DimensionUtils.getDimenPixelSize(CouponOnlineUseContract.DimenResources.small_margin_right);
        int bottomSpacing = DimensionUtils.getDimenPixelSize(CouponOnlineUseContract.DimenResources.small_margin_bottom);
        // If the view has no position, this returns -1, so no top spacing is set. Only the first
        // ranking row gets the gap above it.
        int position = parent.getChildPosition(view);

        if (position == 0) {
            outRect.top = spacing;
        }

        outRect.left = leftSpacing;
        outRect.right = rightSpacing;
        outRect.bottom = bottomSpacing;
    }
}
