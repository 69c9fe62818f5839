/*
 * Measures an ImageView at the full spec width, with a height that keeps a 16:9 ratio, ignoring
 * the height spec.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class InfoModuleDetailMainImageView extends ImageView {
	public InfoModuleDetailMainImageView(Context context) {
		super(context);
	}
	public InfoModuleDetailMainImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
		// Example: a width of 1600 divided by 1.77777778 rounds to a height of 900.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The picture size of InfoModule is 16:9
		setMeasuredDimension(width, Math.round(width / 1.77777778F));
	}
	
}
