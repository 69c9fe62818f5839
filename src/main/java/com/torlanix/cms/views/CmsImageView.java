/*
 * Image view whose height follows its measured width by a fixed ratio, either set directly or
 * derived from the picture's pixel size.
 */
package com.torlanix.cms.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CmsImageView extends AppCompatImageView {
    private int picWidth;
    private int picHeight;

    public CmsImageView(Context context) {
        super(context);
    }

    public CmsImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CmsImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width resolved by the superclass is passed on as the measured width.
        int finalW = getMeasuredWidthAndState();
        int measureWidth = getMeasuredWidth();
        // An explicit ratio wins over picWidth and picHeight; if neither is set, the superclass
        // measurement stands.
        if (percentage != null) {
            int measureHeight = (int) (measureWidth * this.percentage);
            int finalH = resolveSizeAndState(measureHeight, heightMeasureSpec, 0);
            setMeasuredDimension(finalW, finalH);
        } else if (picHeight != 0 && picWidth != 0) {
            // The ratio is height over width. A 750x375 picture gives 0.5, so a 1080 px wide view
            // asks for 540 px, which the height spec can then cap or override.
            double percentage = (double) picHeight / (double) picWidth;
            int measureHeight = (int) (measureWidth * percentage);
            int finalH = resolveSizeAndState(measureHeight, heightMeasureSpec, 0);
            setMeasuredDimension(finalW, finalH);
        }
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    /**
     * Height-to-width ratio; null means the picture dimensions are used instead.
     */
    private Double percentage = null;

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }
}
