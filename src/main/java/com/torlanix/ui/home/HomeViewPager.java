/*
 * Tracks which page a drag is heading toward. setCurrentItem records the target and clears the
 * drag flag, onTouchEvent sets the flag, and onPageScrolled updates the tracked page from the
 * scroll position only while the flag is set.
 */
package com.torlanix.ui.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HomeViewPager extends ViewPager {

    private boolean userDragging = false;
    private int currentItem = 0;
    private HomeViewPagerListener listener;

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeViewPager(Context context) {
        super(context);
    }

    @Override
    public void setCurrentItem(int item) {
        this.userDragging = false;
        this.currentItem = item;
        super.setCurrentItem(item);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        int tempCurrentItem;

        // Worked cases with currentItem 2: position 2 at offset 0.7 gives 3 and at offset 0.3
        // stays 2; position 1 at offset 0.3 gives 1 and at offset 0.6 stays 2; position 3 stays 2.
        if (position == this.currentItem) {
            // 當中間位置點到右邊的時候
            if (offset > 0.5) {
                tempCurrentItem = position + 1;
            } else {
                tempCurrentItem = position;
            }
        } else if (position < this.currentItem) {
            // 當右邊點到中間的時候
            if (offset < 0.5) {
                // 0-->0.5
                tempCurrentItem = position;
            } else {
                // 0.5-->1
                tempCurrentItem = this.currentItem;
            }
        } else {
            // 當左邊點到中間的時候
            tempCurrentItem = this.currentItem;
        }

        // Scrolls started by setCurrentItem leave the tracked page alone, since the flag stays
        // cleared until the next touch.
        if (this.userDragging) {
            this.currentItem = tempCurrentItem;
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        this.userDragging = true;
        return super.onTouchEvent(ev);
    }

    public void setHomeViewPagerListener(HomeViewPagerListener listener)
    {
        this.listener = listener;
    }

    public interface HomeViewPagerListener {

    }
}
