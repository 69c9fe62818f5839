/*
 * Stacks two pages vertically, child 0 above child 1, and lets the user drag between them with
 * ViewDragHelper. Dragging either child moves the other by the same amount, so they stay joined.
 * On release, the dragged child snaps to the other page or back. A page change updates
 * currentPage, notifies the listener and logs an analytics event. Interception defers to a
 * scrollable view inside each page, found by the ids from XML attributes, until that view cannot
 * scroll further toward the other page. currentPage survives saved instance state and decides the
 * positions set in onLayout.
 */
package com.torlanix.product;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;

/**
 * 上下、可拖拉、Layout
 *
 * <p/>此吃必繼承ViewGroup
 */
public class ViewDragLayout extends ViewGroup {

    /**
     * Created in initAttributes; its snap animations advance through computeScroll.
     */
    ViewDragHelper dragHelper;
    View topView;
    View bottomView;
    /**
     * Stays -1 when the attribute is absent. findViewById(-1) finds no view, so the intercept
     * checks then have no scroll target.
     */
    private int topViewId = -1;
    private int bottomViewId = -1;
    /**
     * Measured height of the top page, set in onLayout. It is both the bottom page's offset and
     * the snap distance.
     */
    private int pageHeight;
    /**
     * 0 shows the top page and 1 the bottom page; any other value makes onLayout position neither
     * child.
     */
    private int currentPage = 0;
    private OnScreenSelectedListener screenListener;

    /**
     * Looked up on the first intercept and then cached.
     */
    private View topScrollTarget;
    private View bottomScrollTarget;

    /**
     * 拖拉Layout的interface
     */
    public interface OnScreenSelectedListener {

        /**
         * 觸發換頁監聽
         *
         * @param currentPage 目前顯示的頁面
         */
        public abstract void onPageSelected(int currentPage);
    }

    public ViewDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initAttributes(attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ViewDragLayout(Context context, AttributeSet attrs,
                  int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initAttributes(attrs, defStyleAttr);
    }

    public ViewDragLayout(Context context) {
        this(context,null);
        this.initAttributes(null, 0);
    }

    public ViewDragLayout(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        this.initAttributes(attrs, 0);
    }

    private void initAttributes(AttributeSet attrs, int defStyle){

        // Sensitivity 1 keeps the helper's normal touch slop.
        this.dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());

        //取得根據系統XML設定檔
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.ProductDragLayout,
                defStyle, 0);

        //pageID設定
        this.topViewId = a.getResourceId(R.styleable.ProductDragLayout_ndl_topViewID, -1);
        this.bottomViewId = a.getResourceId(R.styleable.ProductDragLayout_ndl_bottomViewID, -1);

        // The TypedArray must be recycled after reading.
        a.recycle();


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        //Top頁
        this.topView = this.getChildAt(0);
        // Layout and touch code dereference both children without null checks, so the layout needs
        // at least two children, the first being the top page.
        this.bottomView = this.getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the layout's own specs, so each can be as tall as the layout.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);

        final int sizeWidth  = MeasureSpec.getSize(widthMeasureSpec);
        final int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The size is taken straight from the specs, so the layout fills whatever space its parent
        // offers.
        this.setMeasuredDimension(resolveSizeAndState(sizeWidth,  widthMeasureSpec,  0),
                resolveSizeAndState(sizeHeight, heightMeasureSpec, 0));

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int height = b - t;
        int verticalPos = 0;

        // For example, with layout height 1000 and the top page measured at 1000, on page 0 the
        // top page spans 0 to 1000 and the bottom page 1000 to 2000.
        if (this.currentPage == 0) {
            this.topView.layout(0, verticalPos, r - l, verticalPos + height);
            this.pageHeight = this.topView.getMeasuredHeight();
            verticalPos += this.pageHeight;
            this.bottomView.layout(0, verticalPos, r - l, verticalPos + this.pageHeight);

        } else if (this.currentPage == 1) {
            // On page 1, with the same numbers, the top page sits at -1000 to 0 and the bottom
            // page at 0 to 1000.
            this.topView.layout(0, verticalPos - height, r - l, verticalPos);
            this.pageHeight = this.topView.getMeasuredHeight();
            verticalPos += this.pageHeight;
            this.bottomView.layout(0, 0, r - l, verticalPos);
        }
    }

    @Override
    public void computeScroll() {
        // While a snap animation runs, each frame asks for another so the slide keeps moving.
        if (this.dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 設定目前顯示頁面
     *
     * @param index 頁面順序
     */
    void setCurrentPage(int index) {
        this.currentPage = index;
        // Called from onViewReleased as soon as a snap starts, before its animation ends.
        if (screenListener != null) {
            this.screenListener.onPageSelected(index);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A top page whose top edge is at 0 means page 0 is showing, and its inner view decides
        // whether ancestors may intercept.
        if (this.topView.getTop() >= 0) {
            // top view
            if (topScrollTarget == null && this.topView != null) {
                this.topScrollTarget = this.topView.findViewById(this.topViewId);
            }

            // When the inner view is at its bottom end, interception is allowed, so an upward drag
            // can move to page 1. A missing target counts as not at the end.
            boolean reachedBottom = this.topScrollTarget != null && !ViewCompat
                    .canScrollVertically(this.topScrollTarget, 1);
            if (reachedBottom) {
                this.requestDisallowInterceptTouchEvent(false);
            } else {
                this.requestDisallowInterceptTouchEvent(true);
            }
        } else {
            // bottom view
            if (bottomScrollTarget == null && this.bottomView != null) {
                this.bottomScrollTarget = this.bottomView.findViewById(this.bottomViewId);
            }

            // Mirror case on page 1: the bottom page's inner view must be at its top before
            // interception is allowed.
            boolean reachedTop = this.bottomScrollTarget != null && !ViewCompat
                    .canScrollVertically(this.bottomScrollTarget, -1);
            if (reachedTop) {
                this.requestDisallowInterceptTouchEvent(false);
            } else {
                this.requestDisallowInterceptTouchEvent(true);
            }
        }

        // While the top page is partly off-screen, for example top -300 and bottom 700, this
        // returns false so events reach the children. Otherwise the helper decides.
        if (this.topView.getTop() < 0 && this.topView.getBottom() > 0) {
            return false;
        } else {
            return this.dragHelper.shouldInterceptTouchEvent(ev);
        }
    }

    /**
     * 設定監聽pageWatcth (觸發換頁)
     *
     * @param listener listener
     */
    public void setOnScreenSelectedListener(OnScreenSelectedListener listener) {
        this.screenListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try{
            // Exceptions from the helper are printed and dropped. Every event is consumed, so a
            // drag keeps receiving its event stream.
            dragHelper.processTouchEvent(event);
        }catch (Exception e){
            e.printStackTrace();;
        }

        return true;
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        /**
         * Every child can be captured
         *
         * @param child view in question
         * @param pointerId pointer id of tracked event
         *
         * @return always true
         */
        @Override
        public final boolean tryCaptureView(View child, int pointerId) {
            return true;
        }


        /**
         * Restrict vertical drag range to the child view's height
         *
         * @param child child view in question
         *
         * @return vertical drag range
         */
        @Override
        public final int getViewVerticalDragRange(View child) {
            // A nonzero range lets the helper treat vertical movement of the child as a drag.
            return child.getHeight();
        }

        /**
         * Calculate the new vertical position for the sliding view
         *
         * @param child top or bottom view
         * @param top initial vertical position of child
         * @param dy change in vertical dimension
         *
         * @return new top position
         */
        @Override
        public final int clampViewPositionVertical(View child, int top, int dy) {
            // The top page's top never goes above 0 and the bottom page's top never goes below 0.
            // For example, dragging the top page down from 0 keeps it at 0, so there is no drag
            // past the first page.
            if (child == topView) {
                if (top > 0) {
                    return 0;
                }
            } else if (child == bottomView) {
                if (top < 0) {
                    return 0;
                }
            }

            return top;
        }

        /**
         * Adjust position of other children when this child view is moved
         *
         * @param child view in question
         * @param left the child's left position
         * @param top the child's top position
         * @param dx the child's change in x
         * @param dy the child's change in y
         */
        @Override
        public final void onViewPositionChanged(View child, int left, int top, int dx, int dy) {
            if (child == topView) {
                // Shifting the other child by the same dy keeps the two pages' edges touching as
                // they were laid out.
                bottomView.offsetTopAndBottom(dy);
            } else
            if (child == bottomView) {
                topView.offsetTopAndBottom(dy);
            }

            ViewCompat.postInvalidateOnAnimation(ViewDragLayout.this);
        }


        /**
         * Snap the released view to a page
         *
         * @param releasedChild released child view
         * @param xvel x velocity
         * @param yvel y velocity
         */
        @Override
        public final void onViewReleased(View releasedChild, float xvel, float yvel) {

            // Left at 0, the child slides back to where it fully shows, so the page stays the same
            // when neither threshold is met.
            int finalTop = 0;
            //上下自動對齊分析
            if (releasedChild == topView) {
                // The page changes on an upward fling faster than 100 px/s or after a drag of more
                // than 100 px.
                if (yvel < -100f || Math.abs(releasedChild.getTop()) > 100) {
                    //向上滑動對齊bottomView
                    finalTop = -pageHeight;
                    // This is reached, for example, when the top page is released at -150.
                    // Released at -80 with a slow yvel of -50, it slides back to 0 instead.
                    setCurrentPage(1);
                    // hook
                    AnalyticsTracker.trackEvent(
                        getContext().getString(R.string.ga_category_product_page),
                        getContext().getString(R.string.ga_action_product_page_page_change),
                        getContext().getString(R.string.ga_label_product_page_page_change_first_to_second)
                    );
                }
            } else if (releasedChild == bottomView) {
                // The bottom page switches back on a downward fling faster than 100 px/s or after
                // a drag of more than 100 px down; its final top of pageHeight leaves the top page
                // at 0.
                if (yvel > 100f || releasedChild.getTop() > 100) {
                    //向下滑動對齊topView
                    finalTop = pageHeight;
                    setCurrentPage(0);
                    // hook
                    AnalyticsTracker.trackEvent(
                        getContext().getString(R.string.ga_category_product_page),
                        getContext().getString(R.string.ga_action_product_page_page_change),
                        getContext().getString(R.string.ga_label_product_page_page_change_second_to_first)
                    );
                }
            }

            // A true result means movement remains, and computeScroll then drives the rest of the
            // slide.
            if (dragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(ViewDragLayout.this);
            }
        }

        @Override
        public final void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
        }

    }


    /**
     * Save which screen is being displayed.
     */
    static class SavedState extends BaseSavedState {

        int savedPage;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // The read order must match writeToParcel: the parent state first, then the page
            // index.
            savedPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(savedPage);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        SavedState ss = new SavedState(parcelable);
        // Only the page index is saved. Scroll targets and pageHeight are found again after
        // restore.
        ss.savedPage = this.currentPage;
        return ss;
    }


    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState above; any other Parcelable type throws
        // ClassCastException here.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.currentPage = ss.savedPage;
        // A new layout pass places the children for the restored page.
        this.requestLayout();
    }

    public int getCurrentPageIndex() {
        return currentPage;
    }
}
