/*
 * Square ad image: onMeasure uses only the offered width, less horizontal padding, for both sides,
 * ignoring the height spec and the spec modes; 720 minus 16 + 16 gives 688 × 688.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 商家品牌廣告版位的 ImageView
 */
public class ShopPmAdImageView extends ImageView {

	public ShopPmAdImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float paddingWidth = this.getPaddingLeft() + this.getPaddingRight();
		int width = Math.round(MeasureSpec.getSize(widthMeasureSpec) -paddingWidth);

		int height = width;
		setMeasuredDimension(width, height);
	}

}
