/*
 * RecyclerView that shows an optional empty view when there is no adapter or the adapter has no
 * items, and sets it to GONE otherwise. It keeps one AdapterDataObserver on the current adapter,
 * moving it off the previous adapter when a new one is set. Each change notification that observer
 * receives re-checks the item count. setEmptyView also checks at once, so an empty view attached
 * after the adapter still starts in the right state.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

class EmptyViewRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Each overridden change kind leads to updateEmptyState. Moves are not handled here because
     * they do not change the item count.
     */
    AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }

    };

    public EmptyViewRecyclerView(Context context) {
        super(context);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void updateEmptyState() {
        if (emptyView == null) {
            return;
        }
        Adapter adapter = getAdapter();
        // For example, no adapter or 0 items gives VISIBLE, and 3 items gives GONE.
        int visibility = (adapter != null && adapter.getItemCount() > 0) ? View.GONE : View.VISIBLE;
        emptyView.setVisibility(visibility);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    @Override
    public void setAdapter(Adapter newAdapter) {
        // The observer is unregistered first so it is attached to only one adapter, and the old
        // adapter stops updating this view.
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(newAdapter);

        adapter = getAdapter();
        // Setting a null adapter registers nothing and leaves the empty view's visibility
        // unchanged.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            updateEmptyState();
        }
    }
}
