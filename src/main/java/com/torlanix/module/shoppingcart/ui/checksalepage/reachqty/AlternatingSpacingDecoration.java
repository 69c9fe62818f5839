/*
 * Supplies per-item offsets for a RecyclerView driven by a GridLayoutManager. The three public
 * offsets are pixel values set by the caller, and getItemOffsets reads them for each item.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the two grid columns: the left column gets leftOffset on its left and rightOffset on its
 * right, the right column the other way round; every half-width cell gets bottomOffset below.
 * Full-width rows get no offsets.
 */
public final class AlternatingSpacingDecoration extends RecyclerView.ItemDecoration {
    public int leftOffset;
    public int rightOffset;
    public int bottomOffset;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes a GridLayoutManager; any other layout params throw ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // A span size of 1 marks a half-width cell. Wider items return with outRect untouched, and
        // RecyclerView passes it in zeroed.
        if (params.getSpanSize() != 1) {
            return;
        }
        if (params.getSpanIndex() == 0) {
            // Example: leftOffset 16 and rightOffset 4 give the left cell 16 px on its outer side
            // and 4 px toward the centre, and the right cell the mirror image, so the two columns
            // end up 8 px apart.
            outRect.set(leftOffset, 0, rightOffset, bottomOffset);
        } else {
            outRect.set(rightOffset, 0, leftOffset, bottomOffset);
        }
    }
}
