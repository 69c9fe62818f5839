/*
 * Adds a 12dp gap to the right of every basket item and none on the other sides.
 */
package com.torlanix.module.promotion.ui.basket;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;

public final class BasketItemDecoration extends RecyclerView.ItemDecoration
{

    public BasketItemDecoration()
    {
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerview, RecyclerView.State state)
    {
        // The dp value is converted with the app's display metrics on every call, so the gap
        // follows screen density.
        rect.set(0, 0, DimensionUtils.dpToPx(12F, TorlaNixApp.getAppResources().getDisplayMetrics()), 0);
    }
}
