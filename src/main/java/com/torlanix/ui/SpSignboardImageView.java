/*
 * Signboard image sized from width alone: width is the offered width less horizontal padding, and
 * height is that width divided by 2.56, so 1080 − 40 = 1040 gives 406.25, rounded to 406.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SpSignboardImageView extends ImageView {

	public SpSignboardImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float paddingWidth = this.getPaddingLeft() + this.getPaddingRight();
        int width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - paddingWidth);
		int height = Math.round(width / 2.56f);
		setMeasuredDimension(width, height);
	}

}
