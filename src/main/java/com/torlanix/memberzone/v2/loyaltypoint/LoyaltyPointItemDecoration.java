/*
 * Leaves a one-dp gap below every item of the list it decorates.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;

public final class LoyaltyPointItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Recomputed for each item from the app-wide display metrics, so the gap scales with
        // screen density.
        int margin = DimensionUtils.dpToPx(1.0F, TorlaNixApp.getAppResources().getDisplayMetrics());
        outRect.set(0, 0, 0, margin);
    }
}
