/*
 * Measures an ImageView by keeping one spec size and deriving the other from the drawable's
 * intrinsic aspect ratio, rounding up. Without a drawable it falls back to the default ImageView
 * measurement.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewScaleTypeTopCrop extends ImageView {

    public ImageViewScaleTypeTopCrop(Context context) {
        super(context);
    }

    public ImageViewScaleTypeTopCrop(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewScaleTypeTopCrop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getDrawable();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (d != null) {
            // Measure modes are ignored, so the derived side can exceed what the parent offered.
            int measureWidth = widthSize;
            int measureHeight = heightSize;
            // respect the smallest measure
            // img: width > height -> set new width
            // otherwise, set new height
            if (d.getIntrinsicWidth() >= d.getIntrinsicHeight()) {
                // The height spec drives the width here; the height is left as given.
                measureWidth = (int) Math.ceil((float) heightSize * d.getIntrinsicWidth() / d.getIntrinsicHeight());
            } else {
                // Portrait drawables keep the spec width and derive the height. Example: width 300
                // with a 100 by 200 drawable gives ceil(600) = 600.
                measureHeight = (int) Math.ceil((float) widthSize * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            }

            // Landscape example: a height of 200 with a 400 by 100 drawable gives a width of 800
            // and a height of 200.
            setMeasuredDimension(measureWidth, measureHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
