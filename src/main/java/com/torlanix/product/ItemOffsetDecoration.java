/*
 * Copies left, top and right insets from a MultiTypeAdapter's per-position offsets list into each
 * item's Rect and sets bottom to zero. Other adapters leave the Rect untouched.
 */
package com.torlanix.product;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        MultiTypeAdapter adapter = (parent.getAdapter() instanceof MultiTypeAdapter) ? (MultiTypeAdapter) parent.getAdapter() : null;
        if (adapter == null) return;
        int pos = parent.getLayoutManager().getPosition(view);
        MultiTypeAdapter.ItemOffset offset = null;
        // The size check makes positions past the end of the offsets list keep the Rect as passed
        // in, rather than throw.
        if (adapter.itemOffsets != null && pos < adapter.itemOffsets.size()) {
            offset = (MultiTypeAdapter.ItemOffset) adapter.itemOffsets.get(pos);
        }
        if (offset != null) {
            out.left = offset.left;
            out.top = offset.top;
            out.right = offset.right;
            out.bottom = 0;
        }
    }
}
