/*
 * Adds spacing to each sale page card from adapter position headerCount onward. Every card gets 5
 * dp on all sides, doubled on the outer edge of its column, so the gap between the two columns and
 * both outer gutters all come to 10 dp. The fields are read on every call, so set them before
 * layout or invalidate the decorations after a change.
 */
package com.torlanix.module.promotion.ui.v2;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;

/**
 * Spaces the sale page cards of the promotion detail grid; the first headerCount rows (the
 * headers, and the live row when hasSpecialFirstItem) get no spacing.
 */
public final class PromoteItemDecoration extends RecyclerView.ItemDecoration {
    public int headerCount;
    public boolean hasSpecialFirstItem;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Gives NO_POSITION (-1) for a view being removed. That is below any headerCount of 0 or
        // more, so such a view gets no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position < headerCount) {
            return;
        }
        // Converted on every call, from the app's display metrics rather than the RecyclerView's
        // context.
        int space = DimensionUtils.dpToPx(5f, TorlaNixApp.getAppResources().getDisplayMetrics());
        // Cards alternate left and right column, counted from the first card.
        if ((position - headerCount) % 2 == 0) {
            outRect.set(2 * space, space, space, space);
        } else {
            outRect.set(space, space, 2 * space, space);
        }
    }
}
