/*
 * An image view that crops to fill and measures itself at a 16:9 ratio from the width it is
 * offered. All four constructors set CENTER_CROP so the image fills that box without distortion.
 */
package com.torlanix.product.secondscreen.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YoutubeThumbnailImageView extends ImageView {
    public YoutubeThumbnailImageView(Context context) {
        super(context);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public YoutubeThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public YoutubeThumbnailImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public YoutubeThumbnailImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The offered width minus horizontal padding becomes the measured width, and the height is
        // nine sixteenths of it, ignoring the height spec: an offered 360 with 20 padding gives
        // 340 by 191.
        float hPadding = getPaddingLeft() + getPaddingRight();
        int width = Math.round(MeasureSpec.getSize(widthMeasureSpec) - hPadding);
        int height = width * 9 / 16;
        setMeasuredDimension(width, height);
    }
}
