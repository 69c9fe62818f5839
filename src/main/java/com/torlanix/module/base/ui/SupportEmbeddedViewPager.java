/*
 * A ViewPager that leaves horizontal drags to a nested ViewPager instead of paging itself.
 */
package com.torlanix.module.base.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class SupportEmbeddedViewPager extends ViewPager {

    public SupportEmbeddedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Reporting any nested pager as scrollable keeps this pager from intercepting the drag.
        if (v != this && v instanceof ViewPager) {
            return true;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
