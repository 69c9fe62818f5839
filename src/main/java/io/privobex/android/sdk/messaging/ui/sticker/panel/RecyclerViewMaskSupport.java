/*
 * Adds start and end mask images to the RecyclerView; each appears while the item at its edge is
 * only partly visible. setMasks stores the two ImageViews, brings them to the front and attaches
 * one scroll listener. On each scroll, the listener asks the layout manager for its first and last
 * visible positions and compares them with the completely visible ones. The layout manager is cast
 * to LinearLayoutManager, so it must be of that type.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

class RecyclerViewMaskSupport extends EmptyViewRecyclerView {

    private MaskScrollListener scrollListener;
    private ImageView startMask;
    private ImageView endMask;

    public class MaskScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            updateMaskVisibility((LinearLayoutManager) getLayoutManager());
        }
    }

    public RecyclerViewMaskSupport(Context context) {
        super(context);
    }

    public RecyclerViewMaskSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewMaskSupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void updateMaskVisibility(LinearLayoutManager manager) {
        int firstVisibleItem = manager.findFirstVisibleItemPosition();
        // -1 means no item is laid out, so both masks are left as they are.
        if (firstVisibleItem == -1) {
            return;
        }

        // For example, if item 2 is half shown and item 3 is the first fully shown item, the
        // positions differ and the start mask becomes visible.
        if (firstVisibleItem != manager.findFirstCompletelyVisibleItemPosition()) {
            // Visibility is set only when it actually changes, so most scroll frames make no view
            // calls.
            if (startMask.getVisibility() != View.VISIBLE) {
                startMask.setVisibility(View.VISIBLE);
            }
        } else {
            // INVISIBLE rather than GONE keeps the mask's layout space, so nearby views do not
            // shift when it toggles.
            if (startMask.getVisibility() != View.INVISIBLE) {
                startMask.setVisibility(View.INVISIBLE);
            }
        }

        if (manager.findLastVisibleItemPosition() != manager.findLastCompletelyVisibleItemPosition()) {
            if (endMask.getVisibility() != View.VISIBLE) {
                endMask.setVisibility(View.VISIBLE);
            }
        } else {
            if (endMask.getVisibility() != View.INVISIBLE) {
                endMask.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setMasks(ImageView startMask, ImageView endMask) {
        this.startMask = startMask;
        this.endMask = endMask;

        this.startMask.bringToFront();
        this.endMask.bringToFront();

        // Calling setMasks again replaces the masks but keeps the single existing listener.
        if (scrollListener == null) {
            scrollListener = new MaskScrollListener();
            addOnScrollListener(scrollListener);
        }
    }

}
