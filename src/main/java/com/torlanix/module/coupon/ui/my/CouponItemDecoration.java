/*
 * Adds spacing around rows of the coupon RecyclerView: 10dp on the left and right of every row,
 * plus a 15dp top offset on the first row only.
 */
package com.torlanix.module.coupon.ui.my;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.module.base.ui.DimensionUtils;

public final class CouponItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view,
                                     RecyclerView parent, RecyclerView.State state) {

        // The dp value is converted with the view's display metrics on each call, so the spacing
        // scales with screen density.
        final int horizontalSpacing = DimensionUtils.dpToPx(10f, view.getContext().getResources().getDisplayMetrics());

        // getChildAdapterPosition returns NO_POSITION (-1) for a view that is being removed, so
        // such a view gets no top offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = DimensionUtils.dpToPx(15f, view.getContext().getResources().getDisplayMetrics());
        }

        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
    }
}
