/*
 * Overrides SwipeRefreshLayout's check for whether its content can scroll up, asking a child set
 * through setScrollableChild instead. While that child can still scroll toward its top, the
 * gesture scrolls the child. Once it cannot, the pull starts a refresh.
 */
package com.torlanix.module.base.views;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 *
 * 使 SwipeRefreshLayout 僅當其 scrollableChild 捲至頂端時才會展開 loading 面板
 *
 */
public class NySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * @description 用來判斷是否已捲至頂端的子 View。
     */
    private View scrollableChild;

    public NySwipeRefreshLayout(Context context) {
        super(context);
    }

    public NySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     *
     * @description
     * 僅當 scrollableChild 捲至頂端時才會展開 loading 面板 (因為用戶已經無法更進一步捲動了)。
     * 其他情況則會由 scrollableChild 優先處理用戶的捲動手勢。
     *
     * @return true if scrollableChild could be scrolled up, false otherwise.
     */
    @Override
    public boolean canChildScrollUp() {
        // With no child set this reports false, so a pull always starts the refresh.
        if (scrollableChild == null)
            return false;

        // Before API 14 canScrollVertically is not available, so the scroll position is worked out
        // by hand.
        if (Build.VERSION.SDK_INT < 14)
        {
            if (scrollableChild instanceof AbsListView)
            {
                final AbsListView absListView = (AbsListView) scrollableChild;
                // A list counts as scrolled when its first visible item is past position 0 or its
                // first child sits above the top padding. An empty list counts as being at the
                // top.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            }
            else
            {
                return scrollableChild
                        .getScrollY() > 0;
            }
        }
        else
        {
            // Direction -1 asks whether the view can still scroll up, toward its start.
            return ViewCompat.canScrollVertically(scrollableChild, -1);
        }
    }

    /**
     *
     * @description
     * 設定 scrollableChild 的值。
     */
    public void setScrollableChild(View scrollableChild) {
        this.scrollableChild = scrollableChild;
    }

    public View getScrollableChild() {
        return scrollableChild;
    }
}
