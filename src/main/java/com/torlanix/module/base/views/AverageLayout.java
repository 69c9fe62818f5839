/*
 * Lays children out in a grid with mPerColumn items per row (three by default) and a 13dp gap
 * between cells. Measuring gives every child the same exact width and sizes the layout from the
 * first child's height. Layout then places children left to right, wrapping after every mPerColumn
 * items.
 */
package com.torlanix.module.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.torlanix.module.base.ui.DimensionUtils;

public class AverageLayout extends LinearLayout {

	private int mPerColumn;
	private int mMarginInPixels;
	
	public AverageLayout(Context context) {
	      super(context);
	      this.init();
	}

	public AverageLayout(Context context, AttributeSet attrs) {
	      super(context, attrs);
	      this.init();
	}

	public AverageLayout(Context context, AttributeSet attrs, int defStyle) {
	      super(context, attrs, defStyle);
	      this.init();
	}

	public AverageLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
	      super(context, attrs, defStyle, defStyleRes);
	      this.init();
	}
	
	private void init() {
		this.mPerColumn = 3;
		this.mMarginInPixels = DimensionUtils.dpToPx(
				13, this.getContext().getResources().getDisplayMetrics());
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int count = getChildCount();

        int curLeft = 0;
        int curTop = 0;

        for (int i = 0 ; i < count; i++) {
            final View child = getChildAt(i);
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            // Wraps to a new row before every mPerColumn-th child. The row step uses the current
            // child's height, so rows are evenly spaced only when the children share a height.
            if (i != 0 && i % this.mPerColumn == 0) {
                curLeft = 0;    // BACK to left

                curTop += (height + this.mMarginInPixels);
            }

            child.layout(curLeft, curTop, curLeft + width, curTop + height);

            curLeft += width + this.mMarginInPixels;
        }
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int childCount = getChildCount();

		// Splits the width left after the gaps evenly. For example, 1080px wide, 3 per row and a
		// 39px gap gives (1080 - 78) / 3 = 334px each, and any remainder pixels are left unused.
		int childWidth = (this.getMeasuredWidth() - ((this.mPerColumn - 1) * this.mMarginInPixels)) / this.mPerColumn;
		for (int i = 0; i < childCount; ++i) {
			View v = this.getChildAt(i);
			this.measureChild(v, MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		}

		// With no children, the size measured by LinearLayout is kept.
		if (childCount > 0) {
			int rows;

			// Rounds the row count up: 7 children at 3 per row give 2 full rows plus 1 partial
			// row, so 3 rows.
			rows = childCount / this.mPerColumn;
			if ((childCount % this.mPerColumn) != 0) {
				rows++;
			}
			// This assumes every child is as tall as the first. For example, 3 rows of 200px
			// children with a 39px gap give 600 + 78 = 678px.
			int calculateHeight = this.getChildAt(0).getMeasuredHeight() * rows;

			if (rows > 1) {
				calculateHeight = calculateHeight + (this.mMarginInPixels * (rows - 1));
			}
			this.setMeasuredDimension(this.resolveSize(this.getMeasuredWidth(), widthMeasureSpec), this.resolveSize(calculateHeight, heightMeasureSpec));
		}
	}

	/**
	 * Sets how many children go in each row. The value is used as a divisor in both measure and
	 * layout, so it must be above zero. It takes effect the next time the view is measured and
	 * laid out.
	 */
	public void setColumn(int row) {
		this.mPerColumn = row;
	}

}
