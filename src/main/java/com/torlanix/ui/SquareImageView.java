/*
 * Image view that makes itself square after normal measuring by copying its measured width, or
 * else its measured height, to both sides. The choice comes from the optional accordingTo
 * styleable attribute, read once at construction, with width as the default.
 */
package com.torlanix.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.torlanix.AppResources;

public class SquareImageView extends AppCompatImageView {

	private static final int ACCORDING_TO_WIDTH = 0;

	private static final int ACCORDING_TO_HEIGHT = 1;

	private int accordingTo;

	public SquareImageView(Context context) {
		super(context);
		readAttributes(null, 0);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs, 0);
	}

	public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(attrs, defStyleAttr);
	}

	/**
	 * Starts at width so that a missing attribute keeps the default; the TypedArray is recycled
	 * right after the single read.
	 */
	private void readAttributes(AttributeSet attrs, int defStyle) {
		this.accordingTo = ACCORDING_TO_WIDTH;
		final TypedArray a = getContext().obtainStyledAttributes(
				attrs, AppResources.StyleableRes.SquareImageView, defStyle, 0);
		if (a.hasValue(AppResources.StyleableRes.SquareImageView_accordingTo)) {
			accordingTo = a.getInt(AppResources.StyleableRes.SquareImageView_accordingTo, ACCORDING_TO_WIDTH);
		}
		a.recycle();
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Super measures first so the kept side reflects the specs: a measured 300 × 200 becomes
		// 300 × 300 by width or 200 × 200 by height, and an attribute value other than 0 or 1
		// keeps super's size.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (accordingTo == ACCORDING_TO_WIDTH) {
			int width = getMeasuredWidth();
			setMeasuredDimension(width, width);
		} else if (accordingTo == ACCORDING_TO_HEIGHT) {
			int height = getMeasuredHeight();
			setMeasuredDimension(height, height);
		}
	}
}
