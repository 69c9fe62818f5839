/*
 * Adds spacing around the point circles of the five-column grid: 10dp on each side between circles
 * and 16dp on the grid's outer edges; other rows get no offsets.
 */
package com.torlanix.rewardpoint.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;

public final class RewardPointItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpacing;
    private int edgeSpacing;

    public RewardPointItemDecoration() {
        itemSpacing = DimensionUtils.dpToPx(10, TorlaNixApp.getAppResources().getDisplayMetrics());
        edgeSpacing = DimensionUtils.dpToPx(16, TorlaNixApp.getAppResources().getDisplayMetrics());
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);

        // Header and footer holders return early, so only circles get spacing.
        if (!(holder instanceof RewardPointViewHolder.GiftViewHolder)) {
            return;
        }

        int pos = parent.getChildPosition(view);

        // set divider between items
        outRect.set(itemSpacing, itemSpacing, itemSpacing, itemSpacing);

        // set the special spacing to first or last grid item if needed
        int c = 5;
        // A circle's position equals its number, so 1 to 5 form the top row and 46 to 50 the
        // bottom row when 50 circles are shown.
        if (pos <= c) {
            outRect.top = edgeSpacing;
        }
        else if (pos >= 46) {
            outRect.bottom = edgeSpacing;
        }
        // Remainder 1 marks the left column and 0 the right: circle 6 gets a 16dp left edge,
        // circle 10 a 16dp right edge, circle 7 keeps 10dp on all sides.
        int modResult = pos % c;
        if (modResult == 0) {
            outRect.right = edgeSpacing;
        }
        else if (modResult == 1) {
            outRect.left = edgeSpacing;
        }
    }
}
