/*
 * Theme ad image sized from width alone: width is the offered width less horizontal padding, and
 * height is that width divided by 3.20, so 1080 with no padding gives 337.5, which Math.round
 * turns into 338.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SpThemeAdImageView extends ImageView {

    public SpThemeAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float paddingWidth = this.getPaddingLeft() + this.getPaddingRight();
        int width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - paddingWidth);
        int height = Math.round(width / 3.20f);
        setMeasuredDimension(width, height);
    }

}
