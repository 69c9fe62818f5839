package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.ui.DimensionUtils;

/**
 * Layout that arranges its children in rows, starting a new row when the width is exceeded.
 */
public class StackLayout extends ViewGroup {

	private int childMargin;

	public StackLayout(Context context) {
		super(context);
		initChildMargin();
	}

	public StackLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChildMargin();
	}

	public StackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initChildMargin();
	}

	public StackLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initChildMargin();
	}

	private void initChildMargin() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		childMargin = DimensionUtils.dpToPx(10.0f, metrics);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// A new row starts when the child plus margin would pass the width; row height is the
		// tallest child so far.
		final int width = getMeasuredWidth();
		final int count = getChildCount();
		int xpos = 0;

		int ypos = 0;

		int childHeight = 0;
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) continue;

			final int childw = child.getMeasuredWidth();
			final int childh = child.getMeasuredHeight();
			// The margin counts even after the last child of a row, so the row breaks a margin
			// early.
			if (xpos + childw + childMargin > width) {
				xpos = 0;
				ypos += childHeight + childMargin;
				childHeight = 0;
			}

			if (childh > childHeight) {
				childHeight = childh;
			}
			child.layout(xpos, ypos, xpos + childw, ypos + childh);

			xpos += childw + childMargin;
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		ViewGroup.LayoutParams params = getLayoutParams();

		/* Record whether we need to do our own height calculation */
		boolean needsHeightCalc = (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED)
				&& params.height == LayoutParams.WRAP_CONTENT;

		/* Record whether we need to do our own width calculation */
		boolean needsWidthCalc = (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED)
				&& params.width == LayoutParams.WRAP_CONTENT;

		// Get our height. It was decided by our parents.
		int height = getMeasuredHeight();
		// Get our width. It was decided by our parents.
		int width = getMeasuredWidth();

		// Get the number of children we have
		int rowCount = 0;

		rowCount = getChildCount();

		// Declare child refs
		View child;

		// We will need this later
		boolean firstChild = true;

		// Running totals
		int totalWidth = 0;

		// Only do our own height and width calculation if we
		// need to determine what our size should be
		if (needsHeightCalc || needsWidthCalc) {

			// Height' is running total for 'shrinkwrap' height calc.
			// Temp width is the total width of stacked children in one
			// row before the container width is exceeded and a new row is
			// created.
			int height1 = 0, tempWidth = 0, rowHeight = 0;

			// Loop through children
			for (int i = 0; i < rowCount; i++) {

				child = getChildAt(i);

				// Gone children are skipped in measuring and in onLayout.
				if (child.getVisibility() == View.GONE) continue;

				// Child is not GONE
				// Calculate child's width and height
				measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

				if (firstChild) {

					/* Seed the running height with the height of the first child */
					if (needsHeightCalc) height1 = rowHeight = child.getMeasuredHeight();
					firstChild = false;
				}

				int childWidth = child.getMeasuredWidth();
				int childHeight = child.getMeasuredHeight();
				if (tempWidth + childWidth + childMargin > width) {
					tempWidth = childWidth + childMargin;
					height1 += childHeight + childMargin;
					rowHeight = childHeight;
				} else {
					tempWidth += childWidth + childMargin;
					if (childHeight > rowHeight) {
						height1 += childHeight - rowHeight;
						rowHeight = childHeight;
					}
				}


				// Total width is the single-row width with margins; it is used only when it fits
				// or when the parent gave 0.
				totalWidth += childWidth + childMargin;

			}

			// Use the total width unless it exceeds the width given by our parents
			if (width == 0 || totalWidth <= width) width = totalWidth;

			// Use the calculated height
			height = height1;
		} else {
			// Our size was decided by our parents, only measure the children
			measureChildren(widthMeasureSpec, heightMeasureSpec);
		}

		// Set the dimensions of the whole grid
		setMeasuredDimension(resolveSize(needsWidthCalc ? width : getMeasuredWidth(), widthMeasureSpec),
				resolveSize(needsHeightCalc ? height : getMeasuredHeight(), heightMeasureSpec));
	}

	public void setChildMargin(int pixels) {
		this.childMargin = pixels;
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new ChildLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new ChildLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}

	public static final class ChildLayoutParams extends ViewGroup.MarginLayoutParams {

		public ChildLayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public ChildLayoutParams(int width, int height) {
			// The width and height arguments are ignored; both are always wrap_content.
			super(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		}

	}
}
