/*
 * Adds a fixed gap below every item of the notification RecyclerView, sized as 1dp converted to
 * pixels with the app's display metrics.
 */
package com.torlanix.notify;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;

/**
 * @see NotifyListFragment
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Computed once per decoration instance, when it is constructed, not on each layout pass.
     */
    private int offset = DimensionUtils.dpToPx(1.0F, TorlaNixApp.getAppResources().getDisplayMetrics());

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the last item also gets the gap and the other sides stay
        // zero.
        outRect.bottom = offset;
    }
}
