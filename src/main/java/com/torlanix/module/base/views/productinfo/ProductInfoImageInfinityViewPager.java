/*
 * ViewPager that draws as a square and, with a ProductImageAdapter, works in that adapter's
 * wrapped page space. setAdapter starts a hundred rounds into the ring. setCurrentItem takes a
 * real or virtual index and moves the shorter way round from the current position, and
 * getCurrentItem reports the real index by modulo. The raw virtual position stays available
 * through getCurrentItemPagePosition. With any other adapter the standard ViewPager behaviour is
 * kept.
 */
package com.torlanix.module.base.views.productinfo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Infinity view pager.
 */
public class ProductInfoImageInfinityViewPager extends ViewPager {

    public ProductInfoImageInfinityViewPager(Context context) {
        super(context);
    }

    public ProductInfoImageInfinityViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int pagerWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is forced to equal the width from the spec, which makes the pager square.
        int pagerHeight = pagerWidth;
        setMeasuredDimension(pagerWidth, pagerHeight);

    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Calls the superclass setter directly to skip the wrapping logic below, e.g. five images
        // give position 500, which shows image 0 with 500 pages on its left.
        super.setCurrentItem(this.getOffsetAmount(), false);
        setOffscreenPageLimit(2);

        // The cast requires margin layout params, and setting them again requests a new layout
        // pass.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
        this.setLayoutParams(mlp);
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form never animates, unlike the ViewPager default.
        this.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {

        if (this.getAdapter() instanceof ProductImageAdapter) {
            ProductImageAdapter pagerAdapter = (ProductImageAdapter) this.getAdapter();
            int position = item % pagerAdapter.getPageIndex();

            int currentItem;
            int currentItemPosition = this.getCurrentItemPagePosition();
            // The current real index is taken from the raw position because getCurrentItem is
            // overridden.
            int pageIndex = currentItemPosition % pagerAdapter.getPageIndex();

            if (pageIndex != position) {
                int offset = position - pageIndex;
                // The offset is bent to the shorter way round the ring, e.g. with five images, raw
                // position 504 (index 4) and target 0 give -4, which becomes 1, so the pager moves
                // to 505.
                if (offset < -pagerAdapter.getPageIndex() / 2) {
                    offset += pagerAdapter.getPageIndex();
                } else if (offset > pagerAdapter.getPageIndex() / 2) {
                    offset -= pagerAdapter.getPageIndex();
                }
                currentItemPosition += offset;
            }
            currentItem = currentItemPosition;

            super.setCurrentItem(currentItem, smoothScroll);
        } else {
            super.setCurrentItem(item, smoothScroll);
        }
    }

    public int getCurrentItemPagePosition() {
        return super.getCurrentItem();
    }

    public int getCurrentItemPageIndex() {
        // An empty adapter returns the raw position before any modulo by zero can happen.
        if (this.getAdapter().getCount() == 0) {
            return super.getCurrentItem();
        }
        int superCurrentItem = super.getCurrentItem();
        if (this.getAdapter() instanceof ProductImageAdapter) {
            int currentPageIndex = superCurrentItem % ((ProductImageAdapter) this.getAdapter()).getPageIndex();
            return currentPageIndex;
        } else {
            return super.getCurrentItem();
        }
    }

    @Override
    public int getCurrentItem() {
        return this.getCurrentItemPageIndex();
    }

    public int getOffsetAmount() {
        if (this.getAdapter().getCount() == 0) {
            return 0;
        }
        if (this.getAdapter() instanceof ProductImageAdapter) {
            return ((ProductImageAdapter) this.getAdapter()).getPageIndex() * 100;
        } else {
            return 0;
        }
    }
}
