/*
 * Lays out children like a RelativeLayout but caps the height offered to it at a maxHeight
 * attribute, keeping the parent's measure mode.
 */
package com.torlanix.categorytree.v2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torlanix.AppResources;

public class MaxLimitedRelativeLayout extends RelativeLayout {

    /**
     * Pixel size read from the maxHeight attribute. 0 means no cap, which is also what the
     * one-argument constructor leaves.
     */
    private int maxHeight;

    public MaxLimitedRelativeLayout(Context context) {
        super(context);
    }

    public MaxLimitedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, AppResources.StyleableRes.MaxLimitedRelativeLayout);
        // getDimensionPixelSize converts the attribute's unit to pixels and defaults to 0 when the
        // attribute is absent; the TypedArray is recycled afterwards so it can be reused.
        maxHeight = ta.getDimensionPixelSize(AppResources.StyleableRes.MaxLimitedRelativeLayout_maxHeight, 0);
        ta.recycle();
    }

    public MaxLimitedRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caps the offered height and keeps the mode. For example, AT_MOST 1200px with maxHeight
        // 800 becomes AT_MOST 800. With maxHeight 0, no limit is applied.
        if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            // Keeping the mode means EXACTLY forces exactly maxHeight, while UNSPECIFIED stays
            // unbounded and only its size hint shrinks.
            int measureMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, measureMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
