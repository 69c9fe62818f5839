/*
 * An item decoration that pads every row left, right and below with app dimensions. It adds the
 * constructor's top spacing only above the first adapter item, and the list fragment picks that
 * spacing from its host.
 */
package com.torlanix.module.promotion.ui.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing = 0;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These dimensions are read from the app's resources on every call, which happens once per
        // row layout.
        int bottomSpace = TorlaNixApp.getAppResources().getDimensionPixelSize(AppResources.DimenRes2.middle_space);
        int leftSpace = TorlaNixApp.getAppResources().getDimensionPixelSize(AppResources.DimenRes2.middle_margin_left);
        int rightSpace = TorlaNixApp.getAppResources().getDimensionPixelSize(AppResources.DimenRes2.middle_margin_right);
        // Only adapter position 0 gets the top spacing. For example, a top spacing of 24 px lands
        // above row 0, while rows 1 onward and rows with no position get 0.
        outRect.set(leftSpace, parent.getChildAdapterPosition(view) == 0 ? topSpacing : 0, rightSpace, bottomSpace);
    }
}
