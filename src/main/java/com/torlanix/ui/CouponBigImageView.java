/*
 * Measures the view as a square: the side is the parent's offered width minus the left and right
 * padding, whatever the height spec or measure mode.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CouponBigImageView extends ImageView {
	public CouponBigImageView(Context context) {
		super(context);
	}

	public CouponBigImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec)
	{
		float width = MeasureSpec.getSize(widthMeasureSpec);
		float padding = this.getPaddingLeft() + this.getPaddingRight();
		// Example: a 400 px width with 16 px padding on each side gives a side of 368, so the view
		// measures 368 by 368.
		int size = Math.round(width - padding);
		// CouponBigImage as square 
		setMeasuredDimension (size, Math.round(size));
	}

}
