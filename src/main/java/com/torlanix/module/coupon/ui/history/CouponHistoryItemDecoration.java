/*
 * Pads each history row 15dp on the left and right, and adds 20dp above the first row and 20dp
 * below the last.
 */
package com.torlanix.module.coupon.ui.history;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.torlanix.module.base.ui.DimensionUtils;

public final class CouponHistoryItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int topMargin = 0;
        int bottomMargin = 0;
        int count = parent.getAdapter().getItemCount();

        DisplayMetrics dm = parent.getContext().getResources().getDisplayMetrics();

        if (parent.getChildAdapterPosition(view) == 0) {
            topMargin = DimensionUtils.dpToPx(20.0f, dm);
        } else if (parent.getChildAdapterPosition(view) == count - 1) {
            bottomMargin = DimensionUtils.dpToPx(20.0f, dm);
        }
        outRect.set(DimensionUtils.dpToPx(15.0f, dm), topMargin, DimensionUtils.dpToPx(15.0f, dm), bottomMargin);
    }
}
