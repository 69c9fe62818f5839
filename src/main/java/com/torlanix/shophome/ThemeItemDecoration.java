/*
 * Sets padding around each shop home grid item by its view type code. Most types get 8dp side
 * insets and a type-specific top gap, full-width banners lose their side insets, and multi-column
 * types split the gutter with the seat maps. The three-column and two-column maps give a column to
 * each adapter position the first time it is laid out and keep it for the decoration's lifetime.
 */
package com.torlanix.shophome;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.module.base.ui.DimensionUtils;

public final class ThemeItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Column assignments for type 1006, which ShopHomeSpanSizeLookup places three per row.
     */
    public ThreeSeatMap seatMap;
    /**
     * Column assignments for types 1007 and 1011, placed two per row.
     */
    public TwoSeatMap spanMap;

    public ThemeItemDecoration() {
        seatMap = new ThreeSeatMap();
        spanMap = new TwoSeatMap();
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int top = 0;
        // Default 8dp side insets, overridden by the cases below.
        int left = DimensionUtils.dpToPx(8F, TorlaNixApp.getAppResources().getDisplayMetrics());
        int right = DimensionUtils.dpToPx(8F, TorlaNixApp.getAppResources().getDisplayMetrics());

        int viewType = parent.getChildViewHolder(view).getItemViewType();
        int position = parent.getChildAdapterPosition(view);
        switch (viewType) {
            // Banner rows span edge to edge, so both side insets are removed.
            case 1001:
                left = 0;
                right = 0;
                break;
            case 1002:
                top = DimensionUtils.dpToPx(10F, TorlaNixApp.getAppResources().getDisplayMetrics());
                left = 0;
                right = 0;
                break;
            case 1003:
            case 1004:
            case 1005:
            case 1009:
                top = DimensionUtils.dpToPx(10F, TorlaNixApp.getAppResources().getDisplayMetrics());
                break;
            case 1006:
                top = DimensionUtils.dpToPx(10F, TorlaNixApp.getAppResources().getDisplayMetrics());
                // Total horizontal gutter shared among three columns.
                int size = DimensionUtils.dpToPx(8F, TorlaNixApp.getAppResources().getDisplayMetrics());

                // assign a column to the position the first time it is laid out
                ThreeSeatMap threeSeatMap = seatMap;
                ThreeSeatMap.ThreeSeatPosition seatIndex = threeSeatMap.seatMap.get(position, ThreeSeatMap.ThreeSeatPosition.ThreeNoSeat);
                if (ThreeSeatMap.ThreeSeatPosition.ThreeNoSeat == seatIndex) {
                    // A new position gets the column given by how many positions are already
                    // seated, modulo 3, so the order of first layout decides the column rather
                    // than the position value.
                    seatIndex = ThreeSeatMap.ThreeSeatPosition.fromIndex(threeSeatMap.seatMap.size() % 3);
                    threeSeatMap.seatMap.put(position, seatIndex);
                }
                // With size 24px: column 0 gives left 24 and right 8, column 1 gives 16 and 16,
                // column 2 gives 8 and 24, so every cell has 32px of inset and the cells stay
                // equal width.
                left = size - size * seatIndex.mSeatEnum / 3;
                right = size * (seatIndex.mSeatEnum + 1) / 3;
                break;
            case 1007:
            case 1011:
                top = DimensionUtils.dpToPx(8F, TorlaNixApp.getAppResources().getDisplayMetrics());
                // Left cells get 8dp outside and 4dp inside, right cells the mirror; a TwoNoSeat
                // result keeps the 8dp defaults.
                switch (spanMap.getSeat(position)) {
                    case TwoLeft:
                        left = DimensionUtils.dpToPx(8f, TorlaNixApp.getAppResources().getDisplayMetrics());
                        right = DimensionUtils.dpToPx(4f, TorlaNixApp.getAppResources().getDisplayMetrics());
                        break;
                    case TwoRight:
                        left = DimensionUtils.dpToPx(4f, TorlaNixApp.getAppResources().getDisplayMetrics());
                        right = DimensionUtils.dpToPx(8f, TorlaNixApp.getAppResources().getDisplayMetrics());
                        break;
                }
                break;
            case 1010:
                top = DimensionUtils.dpToPx(8F, TorlaNixApp.getAppResources().getDisplayMetrics());
                break;
            case 1012:
                // Section headers use the large_margin_top dimension resource as their top gap.
                top = (int) TorlaNixApp.getAppResources().getDimension(R.dimen.large_margin_top);
                break;
        }

        // No bottom inset is set by this decoration.
        outRect.set(left, top, right, 0);
    }
}
