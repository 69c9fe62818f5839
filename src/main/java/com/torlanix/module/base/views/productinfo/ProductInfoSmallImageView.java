/*
 * ImageView that measures itself as a square whose side is the width from the measure spec; it
 * ignores the height spec and the drawable's own size and does not call the superclass measure.
 */
package com.torlanix.module.base.views.productinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProductInfoSmallImageView extends ImageView {

    public ProductInfoSmallImageView(Context context) {
        super(context);
    }

    public ProductInfoSmallImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pagerWidth = MeasureSpec.getSize(widthMeasureSpec);
        int pagerHeight = pagerWidth;
        setMeasuredDimension(pagerWidth, pagerHeight);
    }
}
