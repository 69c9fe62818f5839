/*
 * Image view whose height is its measured width divided by 2.13 and rounded, ignoring the height
 * spec; for example a 1080 px width gives 507 px.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CatAdImageView extends ImageView {
    public CatAdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
            int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = Math.round(width / 2.13f);

        setMeasuredDimension(width, height);
    }

}
