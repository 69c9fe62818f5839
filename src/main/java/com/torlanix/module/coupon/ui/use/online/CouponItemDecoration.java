/*
 * Sets per-row spacing for the coupon list from the adapter's view type. Every row defaults to a
 * 10dp margin on the left, right and top, with exceptions for some types and for the last row.
 */
package com.torlanix.module.coupon.ui.use.online;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.module.base.ui.DimensionUtils;

public final class CouponItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
            RecyclerView.State state) {
        int offset = DimensionUtils
                .dpToPx(10.0F, view.getContext().getResources().getDisplayMetrics());
        int position = parent.getChildLayoutPosition(view);
        int itemViewType = parent.getAdapter().getItemViewType(position);
        int bottomPostion = parent.getAdapter().getItemCount() - 1;
        outRect.left = offset;
        outRect.right = offset;
        outRect.top = offset;

        // Type 3, the information row inserted under a selected coupon, gets no top gap so it sits
        // flush against that coupon.
        if (itemViewType == 3) {
            outRect.top = 0;
        }

        if (itemViewType == 1 || itemViewType == 2) {
            outRect.left = offset;
            outRect.right = DimensionUtils
                    .dpToPx(7.0F, view.getContext().getResources().getDisplayMetrics());
        }

        // The last row gets a 10dp bottom gap. The type 4 check below runs after this, so a type 4
        // row gets 50dp even when it is last.
        if (position == bottomPostion) {
            outRect.bottom = offset;
        }

        if (itemViewType == 4) {
            outRect.bottom = DimensionUtils
                    .dpToPx(50.0F, view.getContext().getResources().getDisplayMetrics());
        }

    }
}
