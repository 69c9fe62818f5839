/*
 * Sets the spacing of each coupon list row: every row gets left, right and small bottom margins,
 * the first row after leadingCount gets extra top space, and the last row gets a larger bottom
 * space. itemCount must match the adapter's row count, header included, for the last-row check to
 * hit the right row.
 */
package com.torlanix.coupon.list;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;

/**
 * Item decoration for the coupon list.
 */
public final class CouponItemDecoration extends RecyclerView.ItemDecoration {

	int itemCount = 0;

	private int leadingCount = 0;

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int itemPosition = parent.getChildAdapterPosition(view);
		int off = itemPosition - leadingCount;
		if (off == 0) {
			outRect.top = (int) TorlaNixApp.getAppResources().getDimension(R.dimen.middle_space);
		}

		outRect.left = (int) TorlaNixApp.getAppResources().getDimension(R.dimen.middle_margin_left);
		outRect.right = (int) TorlaNixApp.getAppResources().getDimension(R.dimen.middle_margin_right);
		outRect.bottom = (int) TorlaNixApp.getAppResources().getDimension(R.dimen.small_margin_bottom);
		// With itemCount 5, position 4 gives off 4, so the small bottom margin is replaced by the
		// larger one.
		if (off == itemCount - 1) {
			outRect.bottom = (int) TorlaNixApp.getAppResources().getDimension(R.dimen.middle_space);
		}
	}
}
