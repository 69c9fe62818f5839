/*
 * An ImageView that keeps the width it is measured to and sets its height from that width and the
 * two ratio values given at construction.
 */
package com.torlanix.ui;

import android.content.Context;
import android.widget.ImageView;

public final class AspectRatioImageView extends ImageView
{
    private int widthRatio;
	private int heightRatio;
    public AspectRatioImageView(Context context, int widthRatio, int heightRatio) {
        super(context);
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The division is done in double so that integer ratios such as 4 and 3 give 1.333 rather
        // than 1; a measured width of 300 then gives a height of 400 before the height spec is
        // applied.
        double ratio = (double) widthRatio / (double) heightRatio;
        int finalHeight = (int) (width * ratio);

        // Passes getMeasuredWidth as the measured width.
        setMeasuredDimension(width,
                resolveSizeAndState(finalHeight, heightMeasureSpec, 0));

    }
}
