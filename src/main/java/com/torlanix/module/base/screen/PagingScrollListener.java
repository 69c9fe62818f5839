/*
 * Forwards both scroll callbacks to a wrapped listener after the base calls; with no listener it
 * only runs the base implementations.
 */
package com.torlanix.module.base.screen;

import android.support.v7.widget.RecyclerView;

/**
 * Passes a list's scroll events on to the given listener (none when null).
 */
public class PagingScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Null when built with the no-argument constructor, so each callback checks it first.
     */
    private final RecyclerView.OnScrollListener listener;

    public PagingScrollListener() {
        this(null);
    }

    public PagingScrollListener(RecyclerView.OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The base call comes first, then the wrapped listener sees the same state change.
        super.onScrollStateChanged(recyclerView, newState);
        if (listener != null) {
            listener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (listener != null) {
            listener.onScrolled(recyclerView, dx, dy);
        }
    }
}
