/*
 * Adds bottom space under the last item of a RecyclerView when the laid-out content ends above the
 * view's bottom edge. onDraw measures only once: it reads the last visible child's bottom, records
 * whether that is above the view's height, and rebinds the adapter so getItemOffsets runs again
 * with the result. Only the item at the last adapter position gets the extra space.
 */
package com.torlanix.module.base.refresh;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration
{
	private int lastChildBottom = 0;

	private boolean hasMeasured = false;

	private boolean contentShorter = false;

	private int bottomSpacing = 0;

	public BottomSpaceDecoration(int bottomSpacing)
	{
		this.bottomSpacing = bottomSpacing;
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		int itemCount = parent.getAdapter().getItemCount();
		int clickedItem = parent.getChildAdapterPosition(view);

		if (clickedItem == (itemCount - 1)) {
			int recyclerViewHeight = parent.getHeight();
			int measuredTotalHeight = lastChildBottom;
			// Pads the last item so that short content can still scroll under the top offset
			if (hasMeasured && contentShorter) {
				// For a 1000px view, a last child ending at 700px and a spacing of 150, the bottom
				// offset is 300 + 150 = 450.
				outRect.bottom = (recyclerViewHeight - measuredTotalHeight) + bottomSpacing;
			}
		}
	}

	@Override
	public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		super.onDraw(c, parent, state);

		if (!hasMeasured) {
			int childCount = parent.getChildCount();
			View lastChild = parent.getChildAt(childCount - 1);
			if (lastChild != null) {
				int recyclerViewHeight = parent.getHeight();
				int measuredTotalHeight = lastChild.getBottom();
				contentShorter = (recyclerViewHeight > measuredTotalHeight);
				hasMeasured = true;
				lastChildBottom = measuredTotalHeight;
				parent.getAdapter().notifyDataSetChanged();
			}
		}
	}
}
