/*
 * Spaces the items of a horizontal list. Each item gets 10dp on its right, and position 0 gets
 * 16dp on its left. When the last visible item is the adapter's last item, any item other than the
 * first gets 16dp on its right instead. It casts the layout manager to LinearLayoutManager and the
 * adapter to BaseRecyclerAdapter, so both must be those types.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.adapter.BaseRecyclerAdapter;

public final class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        LinearLayoutManager lm = ((LinearLayoutManager) parent.getLayoutManager());
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) parent.getAdapter();

        int itemPosition = parent.getChildAdapterPosition(view);
        int lastPosition = adapter.getItemCount() - 1;
        // This depends on the current scroll state, not on this view's own position. With 8 items,
        // once position 7 is visible, every non-first item measured in that pass gets 16dp on the
        // right.
        int lastCompletePosition = lm.findLastVisibleItemPosition();

        int left = 0;
        int right = DimensionUtils.dpToPx(10.0f, TorlaNixApp.getAppResources().getDisplayMetrics());

        if(itemPosition == 0){
            left = DimensionUtils.dpToPx(16.0f, TorlaNixApp.getAppResources().getDisplayMetrics());
        } else if (lastCompletePosition == lastPosition) {
            right = DimensionUtils.dpToPx(16.0f, TorlaNixApp.getAppResources().getDisplayMetrics());
        }
        outRect.set(left, 0, right, 0);
    }
}
