/*
 * Gives each trace row left and right margins and a bottom gap, read in pixels from app dimension
 * resources.
 */
package com.torlanix.trace;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;

public final class TraceItemDecoration extends RecyclerView.ItemDecoration {

    public TraceItemDecoration() {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // Dimensions are looked up on every call; no top offset is set, so the space above the
        // first row comes from the list's top padding.
        outRect.left = TorlaNixApp.getAppResources().getDimensionPixelSize(AppResources.DimenRes2.small_margin_left);
        outRect.right = TorlaNixApp.getAppResources().getDimensionPixelSize(AppResources.DimenRes2.small_margin_right);
        outRect.bottom = TorlaNixApp.getAppResources().getDimensionPixelSize(AppResources.DimenRes2.xsmall_space);

    }
}
