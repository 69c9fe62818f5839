/*
 * Image view that is always square, with each side equal to the offered width minus left and right
 * padding; the height spec is ignored.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SalePageImageView extends ImageView
{

    public SalePageImageView(Context context)
    {

        super(context);
    }

    public SalePageImageView(Context context, AttributeSet attrs)
    {

        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        int horizontalSpace = getPaddingLeft() + getPaddingRight();
        int newWidth = View.MeasureSpec.getSize(widthMeasureSpec);

        // Example: an offered width of 400 with 16 padding on each side gives 368 by 368.
        newWidth = Math.round(newWidth - horizontalSpace);

        setMeasuredDimension(newWidth, newWidth);
    }
}
