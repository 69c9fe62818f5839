/*
 * Measures every attached page at its natural height and then fixes the pager's own height to the
 * largest one.
 */
package com.torlanix.memberzone.v2.level;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The member level pages; it takes the height of its tallest page so it can sit inside the
 * description's scroll view.
 */
public class MemberLevelViewPager extends ViewPager {

    public MemberLevelViewPager(Context context) {
        super(context);
    }

    public MemberLevelViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height makes each child report its natural height, not the pager's.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or only zero-height ones, the incoming spec is kept unchanged.
        if (height > 0) {
            // EXACTLY fixes the pager at the tallest attached page; pages of 300 and 420 px give
            // 420.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
