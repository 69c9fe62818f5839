/*
 * Calls a load-more callback when a RecyclerView is scrolled downward to within ten items of its
 * end. It then waits until the item count grows before it can fire again. Every scroll callback is
 * also forwarded to an optional delegate, so this listener can wrap one the screen already uses.
 */
package com.torlanix.module.base.views;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 另一個 OnScrollListener
     */
    protected RecyclerView.OnScrollListener delegate;

    /**
     * 當這個 OnScrollListener 要載入下一頁資料時，會呼叫 loadMoreListener 中的實體
     */
    protected final LoadMoreListener loadMoreListener;

    // The item count seen on the previous scroll event.
    protected int previousTotal;

    // True if we are still waiting for the last set of data to load.
    protected boolean loading;

    public EndlessScrollListener(LoadMoreListener loadMoreListener) {
        this(loadMoreListener, null);
    }

    public EndlessScrollListener(LoadMoreListener loadMoreListener, RecyclerView.OnScrollListener delegate) {
        this.loadMoreListener = loadMoreListener;
        this.delegate = delegate;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int totalItemCount = layoutManager.getItemCount();
        final int lastVisibleItem;

        // Any layout manager that is not a grid is cast to LinearLayoutManager, so other kinds of
        // manager throw a ClassCastException here.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        else {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // While a load is pending, only an item count higher than the one seen on the previous
        // scroll event clears the flag. If a load adds nothing, the flag stays set until reset is
        // called.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
            }
        }
        else if (totalItemCount - lastVisibleItem <= 10) {
            if (loadMoreListener != null && dy > 0) {
                loading = true;
                loadMoreListener.onLoadMore();
            }
            else {
                loading = false;
            }
        }

        // keep track
        previousTotal = totalItemCount;

        if (delegate != null) {
            delegate.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (delegate != null) {
            delegate.onScrollStateChanged(recyclerView, newState);
        }
    }

    /**
     * Clears the pending flag and the remembered count, for when the list is reloaded from scratch
     * or a load ends without new items.
     */
    public final void reset() {
        loading = false;
        previousTotal = 0;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
