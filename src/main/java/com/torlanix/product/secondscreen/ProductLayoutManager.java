/*
 * A grid layout manager whose programmatic smooth scrolls stop with the target item a fixed number
 * of pixels below the top padding. Every constructor builds one SnapSmoothScroller holding that
 * offset, and smoothScrollToPosition reuses that same instance for each request by setting its
 * target and then starting it. The offset only shapes vertical scrolls; on a horizontal layout the
 * scroller asks for no vertical movement.
 */
package com.torlanix.product.secondscreen;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class ProductLayoutManager extends GridLayoutManager {
    private SnapSmoothScroller scroller;

    public ProductLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int offSet) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScroller(context, offSet);
    }

    public ProductLayoutManager(Context context, int spanCount, int offSet) {
        super(context, spanCount);
        initScroller(context, offSet);
    }

    public ProductLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, int offSet) {
        super(context, spanCount, orientation, reverseLayout);
        initScroller(context, offSet);
    }

    private void initScroller(Context context, int offSet) {
        scroller = new SnapSmoothScroller(context, offSet);

    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static final class SnapSmoothScroller extends LinearSmoothScroller {

        private int offset;
        private boolean fastScroll;

        public SnapSmoothScroller(Context context, int offset) {
            super(context);
            this.offset = offset;
        }

        /**
         * With fastScroll set, the time is computed for a third of the distance, so a 900 px
         * scroll takes as long as a 300 px one; otherwise the platform timing is used.
         */
        @Override
        protected final int calculateTimeForScrolling(int dx) {
            if (!fastScroll) {
                return super.calculateTimeForScrolling(dx);
            } else {
                return super.calculateTimeForScrolling(dx / 3);
            }
        }

        @Override
        public final int calculateDyToMakeVisible(View view, int snapPreference) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (!layoutManager.canScrollVertically()) {
                return 0;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The edges include item decorations and margins, so the whole box the item occupies
            // is what gets aligned.
            final int top = layoutManager.getDecoratedTop(view) - params.topMargin;
            final int bottom = layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            final int start = layoutManager.getPaddingTop();
            final int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();
            final int offset = this.offset;
            switch (snapPreference) {
                case SNAP_TO_START:
                    // Moves the item's top to offset pixels below the top padding: with no
                    // padding, a top of 500 and an offset of 40, this returns -460 and the item
                    // ends at 40.
                    return start - top + offset;
                case SNAP_TO_END:
                    return start - top + offset;
                // No offset here: the item moves only far enough to become fully visible, and 0 is
                // returned when it already fits between the paddings.
                case SNAP_TO_ANY:
                    final int dtStart = start - top;
                    if (dtStart > 0) {
                        return dtStart;
                    }
                    final int dtEnd = end - bottom;
                    if (dtEnd < 0) {
                        return dtEnd;
                    }
                    break;
                default:
                    throw new IllegalArgumentException("snap preference should be one of the"
                            + " constants defined in SmoothScroller, starting with SNAP_");
            }
            return 0;
        }
    }
}
