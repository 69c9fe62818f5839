/*
 * Gives every item in a vertical list the same left and right margins and a bottom spacing, all
 * read from dimension resources on each call. The first adapter position also gets the top offset
 * passed to the constructor. In a list of two or more items, the last item gets the
 * middle_margin_bottom resource instead of middle_space.
 */
package com.torlanix.module.infomodule.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.module.base.ui.DimensionUtils;

public final class MiddleSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Top offset in pixels, used only for adapter position 0 and set once by the constructor.
     */
    private int firstTopMargin = 0;

    public MiddleSpaceItemDecoration(int firstTopMargin) {
        this.firstTopMargin = firstTopMargin;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position

        int bottom = DimensionUtils.getDimenPixelSize(AppResources.DimenResources.middle_space);
        int left = DimensionUtils.getDimenPixelSize(AppResources.DimenResources.middle_margin_left);
        int right = DimensionUtils.getDimenPixelSize(AppResources.DimenResources.middle_margin_right);
        int top = 0;

        if (position == 0) {
            top = firstTopMargin;
        } else {
            // the last item gets a larger bottom offset
            int lastItemPosition = parent.getAdapter().getItemCount() - 1;

            // With an empty adapter lastItemPosition is -1, and the > 0 test keeps a view with no
            // adapter position (-1) from matching it. A single item is always position 0, so it
            // takes the first branch and keeps the normal bottom spacing.
            if (lastItemPosition > 0 && position == lastItemPosition) {
                bottom = DimensionUtils.getDimenPixelSize(AppResources.DimenResources.middle_margin_bottom);
            }
        }
        // Rect.set takes left, top, right, bottom in that order.
        outRect.set(left, top, right, bottom);
    }
}
