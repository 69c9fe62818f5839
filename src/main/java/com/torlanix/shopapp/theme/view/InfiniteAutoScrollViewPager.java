/*
 * Extends ViewPager so that, with an adapter implementing ItemCounter, it starts deep inside the
 * adapter's page range, reports the current item as a page index modulo the real item count, and
 * auto-advances on a Handler timer when there are at least two items. With any other adapter it
 * acts as a plain pager whose positions equal indices. A private forwarder listener keeps
 * currentPosition in step with the selected page, relays events to an optional callback, and
 * pauses the timer while the user drags. Touch paging is turned off when there is at most one
 * item.
 */
package com.torlanix.shopapp.theme.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.ItemCounter;

/**
 * 包裝ViewPager，自動判斷Adapter是否要進行auto-scrolling or 支援無限滾動.
 */

public class InfiniteAutoScrollViewPager extends ViewPager {

    /**
     * Both methods receive the raw pager position and state, not the modulo page index.
     */
    public interface OnPageChangeCallback {

        void onPageSelected2(int position);

        void onPageScrollStateChanged2(int state);

    }

    /**
     * Raw pager position, shared by setCurrentItem, the forwarder and the auto-scroll runnable.
     */
    int currentPosition = 0;

    public InfiniteAutoScrollViewPager(Context context) {
        super(context);
        this.initPageChangeListener();
    }

    public InfiniteAutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPageChangeListener();
    }

    private void initPageChangeListener() {
        // Registered even with no callback, so a drag still pauses the timer and idle still
        // resumes it.
        this.pageChangeForwarder = new PageChangeForwarder(null);
        this.addOnPageChangeListener(pageChangeForwarder);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        // Calls super to skip the override. With 3 items this opens at raw position 300, which is
        // index 0, with 100 cycles of room on the left.
        super.setCurrentItem(getOffsetAmount(), false);
        // Keeps two pages on each side instantiated.
        this.setOffscreenPageLimit(2);

        this.setPageTransformer(false, pageTransformer);

        MarginLayoutParams lp = (MarginLayoutParams) this.getLayoutParams();
        if (this.getAdapter() instanceof ItemCounter) {
            ItemCounter itemCounter = (ItemCounter) this.getAdapter();
            // Auto-scroll runs only for two or more items (see shouldAutoScroll).
            setAutoScroll(this.shouldAutoScroll());

            if (itemCounter.getPageIndex() > 1) {
                setPageScroll(true);
            } else {
                setPageScroll(false);
            }

        } else if (this.getAdapter() != null && this.getAdapter().getCount() > 1) {
            setPageScroll(true);

        } else {
            setPageScroll(false);
        }

        setLayoutParams(lp);
    }

    @Override
    public void setCurrentItem(int item) {
        this.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (getAdapter() instanceof ItemCounter) {
            super.setCurrentItem(item, smoothScroll);
            // Records the raw position, so the next timer tick advances from where the caller
            // jumped.
            currentPosition = item;
        } else {
            // if InfiniteAutoScroll does not be set, the page index will be synchronize with page position
            super.setCurrentItem(item, smoothScroll);
        }
    }

    public int getCurrentItemPagePosition() {
        return super.getCurrentItem();
    }

    public int getCurrentItemPageIndex() {
        // Returns before the modulo when the count is 0. With ImagePagerAdapter that is the
        // empty-list case, where getPageIndex is also 0.
        if (this.getAdapter().getCount() == 0) {
            return super.getCurrentItem();
        }

        int pagePosition = super.getCurrentItem();
        if (getAdapter() instanceof ItemCounter) {
            // Raw position 301 with 3 items gives index 1.
            return pagePosition % ((ItemCounter) this.getAdapter()).getPageIndex();
        } else {
            // if InfiniteAutoScroll does not be set, the page index will be synchronize with page position
            return super.getCurrentItem();
        }
    }

    /**
     * Returns the index, not the raw position. Code that needs the pager position must call
     * getCurrentItemPagePosition.
     */
    @Override
    public int getCurrentItem() {
        return this.getCurrentItemPageIndex();
    }

    public void setPageChangeListener(OnPageChangeCallback listener) {
        // Removes the old forwarder first, so drag and idle events are not handled twice.
        if (pageChangeForwarder != null) {
            this.removeOnPageChangeListener(pageChangeForwarder);
        }

        this.pageChangeForwarder = new PageChangeForwarder(listener);

        this.addOnPageChangeListener(pageChangeForwarder);
    }

    public void setLayoutMargin(int marginDp) {
        int marginPx = DimensionUtils.dpToPx(marginDp, this.getContext().getResources().getDisplayMetrics());
        // Casts without a check, so this requires an ItemCounter adapter. Margins apply only when
        // it has items.
        int pageIndex = ((ItemCounter)this.getAdapter()).getPageIndex();
        if (pageIndex > 0) {
            MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
            lp.setMargins(marginPx, 0, marginPx, 0);
            setLayoutParams(lp);
        }
    }

    /**
     * The height is in pixels, and the view must sit in a parent that gives MarginLayoutParams.
     */
    public final void setHeight(int height) {
        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        lp.height = height;
        setLayoutParams(lp);
        requestLayout();
    }

    public int getOffsetAmount() {
        if (this.getAdapter().getCount() == 0) {
            return 0;
        }
        // Calculate the amount of offset items
        if (getAdapter() instanceof ItemCounter) {
            // One hundred full cycles of the items.
            return ((ItemCounter) this.getAdapter()).getPageIndex() * 100;
        } else {
            // if InfiniteAutoScroll does not be set, so let the page index will be synchronize with page position
            return 0;
        }
    }

    public void setAutoScrollDelayMillis(int autoScrollDelayMillis) {
        this.autoScrollDelayMillis = autoScrollDelayMillis;
    }

    private ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();

    private PageChangeForwarder pageChangeForwarder;

    /**
     * Default delay in milliseconds. A new value takes effect at the next postDelayed.
     */
    private  int autoScrollDelayMillis = 3500;

    // auto-scrolling
    private final Handler handler = new Handler();

    public final void startAutoScroll() {
        // Removing first keeps at most one pending run of the runnable.
        this.handler.removeCallbacks(autoScrollRunnable);
        this.handler.postDelayed(autoScrollRunnable, this.autoScrollDelayMillis);
    }

    public final void stopAutoScroll() {
        this.handler.removeCallbacks(autoScrollRunnable);
    }

    private void setAutoScroll(boolean enabled) {
        if (enabled) {
            this.startAutoScroll();
        } else {
            this.stopAutoScroll();
        }
    }

    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);

            if (getAdapter() instanceof ItemCounter) {
                ItemCounter itemCounter = (ItemCounter) getAdapter();
                // Advances the raw position, for example from 300 to 301 with 3 items.
                currentPosition++;
                int position = currentPosition;
                // If the raw pager position equals the adapter count, the timer resets to position
                // 0 without animation; otherwise it smooth-scrolls one page forward.
                if (getCurrentItemPagePosition() == itemCounter.getCount()) {
                    currentPosition = 0;
                    setCurrentItem(0, false);
                } else {
                    setCurrentItem(position, true);
                }

                // Reschedules only for ItemCounter adapters. For any other adapter a posted run
                // does nothing further.
                handler.postDelayed(this, autoScrollDelayMillis);
            }
        }
    };

    // Page-scrolling
    private boolean pageScrollEnabled = true;

    private void setPageScroll(boolean enabled) {
        this.pageScrollEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When paging is off, both touch handlers return false, so the pager neither consumes nor
        // intercepts swipes.
        return pageScrollEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pageScrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending runnable is removed on detach and posted again on attach, as long as there
        // are two or more items.
        if (this.shouldAutoScroll()) {
            this.stopAutoScroll();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.shouldAutoScroll()) {
            this.startAutoScroll();
        }
    }

    public InfiniteAutoScrollPagerIndicator indicator;

    public void setIndicator(InfiniteAutoScrollPagerIndicator indicator) {
        this.indicator = indicator;
        if (indicator != null && this.getAdapter() instanceof ItemCounter) {
            // Reads the count from the adapter at call time, so this must be called after
            // setAdapter.
            this.indicator.setIndicatorCount(((ItemCounter) this.getAdapter()).getPageIndex());
        }
    }

    public final void startAutoScrollIfNeeded() {
        if (this.shouldAutoScroll()) {
            this.startAutoScroll();
        }
    }

    public final void stopAutoScrollIfNeeded() {
        if (this.shouldAutoScroll()) {
            this.stopAutoScroll();
        }
    }

    private boolean shouldAutoScroll() {
        if (this.getAdapter() instanceof ItemCounter) {
            // Zero or one item gives false; two or more gives true.
            switch (((ItemCounter) this.getAdapter()).getPageIndex()) {
                case 0:
                case 1:
                    return false;
                default:
                    return true;
            }
        } else {
            return false;
        }
    }

    private final class PageChangeForwarder implements OnPageChangeListener {

        private OnPageChangeCallback listener;

        public PageChangeForwarder(OnPageChangeCallback listener) {
            this.listener = listener;
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public final void onPageSelected(int position) {

            // Stores the raw position, so the timer continues from the page the user left it on.
            currentPosition = position;
            if (listener != null) {
                listener.onPageSelected2(position);
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged2(state);
            }
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    // Restarts the timer whatever the item count. A non-ItemCounter adapter makes
                    // the runnable a no-op.
                    startAutoScroll();
                    break;
                case ViewPager.SCROLL_STATE_DRAGGING:
                    stopAutoScroll();
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                default:
                    break;
            }
        }

    }
}
