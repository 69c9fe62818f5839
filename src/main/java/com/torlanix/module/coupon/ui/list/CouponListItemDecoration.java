/*
 * Spaces the coupon list rows. Every row gets 10dp on its left and right, and each non-title row
 * except the first gets 10dp above it. A title at position 0 gets 15dp above it, and later titles
 * get 50dp. The last row also gets 20dp below it.
 */
package com.torlanix.module.coupon.ui.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.module.base.ui.DimensionUtils;

public final class CouponListItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int toPx = DimensionUtils.dpToPx(10.0F, view.getContext().getResources().getDisplayMetrics());
        int position = parent.getChildAdapterPosition(view);
        int viewType = parent.getAdapter().getItemViewType(position);
        // This is the index of the last row: with 5 rows it is 4, so only position 4 gets the
        // bottom gap.
        int itemCount = parent.getAdapter().getItemCount() - 1;

        // view type 0 is a section title
        if (viewType == 0) {
            if (position == 0) {
                outRect.top = DimensionUtils.dpToPx(15.0F, view.getContext().getResources().getDisplayMetrics());
            } else {
                outRect.top = DimensionUtils.dpToPx(50.0F, view.getContext().getResources().getDisplayMetrics());
            }
        } else if (position != 0) {
            outRect.top = toPx;
        }

        if (position == itemCount) {
            outRect.bottom = DimensionUtils.dpToPx(20.0F, view.getContext().getResources().getDisplayMetrics());
        }

        outRect.left = toPx;
        outRect.right = toPx;
    }

}
