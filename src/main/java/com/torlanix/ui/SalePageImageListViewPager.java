/*
 * ViewPager whose height, unless given exactly, comes from the measured height of its first child,
 * capped by an AT_MOST limit.
 */
package com.torlanix.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class SalePageImageListViewPager extends ViewPager
{

    public SalePageImageListViewPager(Context context, AttributeSet attrs)
    {

        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first child is measured with the pager's own specs, so the pager takes its height
        // from that child.
        View firstChild = getChildAt(0);
        if (firstChild != null)
        {
            firstChild.measure(widthMeasureSpec, heightMeasureSpec);
        }

        int width = getMeasuredWidth();
        int height = 0;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Example: AT_MOST 800 gives 600 with a 600 child and 800 with a 900 child; UNSPECIFIED
        // gives the child's height; with no child the result is 0.
        if (heightMode != MeasureSpec.EXACTLY)
        {
            height = firstChild != null ? firstChild.getMeasuredHeight() : 0;
            if (heightMode == MeasureSpec.AT_MOST)
            {
                height = Math.min(height, heightSize);
            }
        }
        else
        {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

}
