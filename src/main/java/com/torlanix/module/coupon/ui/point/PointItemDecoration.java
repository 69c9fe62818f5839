/*
 * Spaces the rows of the point-exchange list. Every row gets 10dp left and right, each row after
 * the first gets 10dp above, and the last row gets 20dp below. Rows of view type 4 get a larger
 * top gap instead, 15dp at the top of the list and 30dp elsewhere.
 */
package com.torlanix.module.coupon.ui.point;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.module.base.ui.DimensionUtils;

public final class PointItemDecoration extends RecyclerView.ItemDecoration {

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

		int spaceNormal = DimensionUtils.dpToPx(10, view.getContext().getResources().getDisplayMetrics());
		int position = parent.getChildAdapterPosition(view);
		int viewType = parent.getAdapter().getItemViewType(position);
		int itemCount = parent.getAdapter().getItemCount();

		if (viewType == 4) {

			if (position == 0) {
				outRect.top = DimensionUtils.dpToPx(15, view.getContext().getResources().getDisplayMetrics());
			} else {
				outRect.top = DimensionUtils.dpToPx(30, view.getContext().getResources().getDisplayMetrics());
			}

		} else if (position != 0) {
			outRect.top = spaceNormal;
		}

		// With five items only position 4 gets the bottom gap, and a single item gets both its top
		// rule and this one.
		if (position == itemCount - 1) {
			outRect.bottom = DimensionUtils.dpToPx(20, view.getContext().getResources().getDisplayMetrics());
		}

		outRect.left = spaceNormal;
		outRect.right = spaceNormal;
	}
}
