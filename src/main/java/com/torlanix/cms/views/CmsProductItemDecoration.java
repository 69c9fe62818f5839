/*
 * Adds spacing around RecyclerView items of view type 6 according to the seat the position mapper
 * reports for their adapter position; all other view types get no offsets.
 */
package com.torlanix.cms.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.shophome.TwoSeatMap;

public final class CmsProductItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Looked up by adapter position for each item of type 6, so it must describe the same
     * positions as the adapter.
     */
    public TwoSeatMap positionMapper = new TwoSeatMap();

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Type
        int itemType = parent.getChildViewHolder(view).getItemViewType();
        // Position Mapping
        int position = parent.getChildAdapterPosition(view);

        // only view type 6 gets spacing, chosen by its seat in the row
        switch (itemType) {
            case 6:
                switch (positionMapper.getSeat(position)) {

                    // The left seat gets 10 dp outer and top margins and 5 dp on the inner side.
                    // With the right seat's 5 dp, two neighbours sit 10 dp apart, which matches
                    // the outer edges.
                    case TwoLeft:

                        outRect.set(
                                DimensionUtils.dpToPx(10.0f, TorlaNixApp.getAppResources().getDisplayMetrics()),
                                DimensionUtils.dpToPx(10.0f, TorlaNixApp.getAppResources().getDisplayMetrics()),
                                DimensionUtils.dpToPx(5.0f, TorlaNixApp.getAppResources().getDisplayMetrics()), 0);

                        break;
                    case TwoRight:

                        outRect.set(
                                DimensionUtils.dpToPx(5.0f, TorlaNixApp.getAppResources().getDisplayMetrics()),
                                DimensionUtils.dpToPx(10.0f, TorlaNixApp.getAppResources().getDisplayMetrics()),
                                DimensionUtils.dpToPx(10.0f, TorlaNixApp.getAppResources().getDisplayMetrics()), 0);
                        break;
                    // Any other seat spans the row and only gets the 10 dp top gap.
                    default:
                        outRect.set(
                                0,
                                DimensionUtils.dpToPx(10.0f, TorlaNixApp.getAppResources().getDisplayMetrics()),
                                0, 0);
                        break;

                }
                break;
            default:
                outRect.set(0, 0, 0, 0);
                break;
        }

    }
}
