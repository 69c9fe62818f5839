/*
 * Spaces the horizontal sale page list: only the first item gets a left inset, and every item gets
 * a right gap.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.module.base.ui.DimensionUtils;

public final class SalePageItemDecoration extends RecyclerView.ItemDecoration {

    private final int smallSpace;
    private int leftPadding;

    public SalePageItemDecoration(Context context) {
        this.smallSpace = context.getResources().getDimensionPixelSize(AppResources.DimenRes2.small_space);
        // 16dp converted to pixels with the display's metrics.
        this.leftPadding = DimensionUtils.dpToPx(16.0F, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions other than 0, including a view with no adapter position, get no left offset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = leftPadding;
        }
        outRect.right = smallSpace;
    }
}
