/*
 * Drives swipe-to-delete for the trace list: it allows only start-direction swipes, hands a
 * finished swipe to the adapter's listener, and applies the default swipe visuals to each row's
 * inner card view instead of the whole row. Every holder is cast to TraceViewHolder, so it must
 * only be attached to a list that uses TraceAdapter.
 */
package com.torlanix.trace;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.helper.ItemTouchUIUtil;

public final class SwipeCallback extends ItemTouchHelper.Callback {

    private TraceAdapter adapter;

    public SwipeCallback(TraceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag flags; START means leftward in left-to-right layouts and rightward in
        // right-to-left ones.
        return makeMovementFlags(0, ItemTouchHelper.START);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1) {
        // Returning false means a move is never accepted, though drag is already disabled.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The fragment's listener reads the holder's adapter position and removes that page.
        adapter.listener.onSwipeRemove(viewHolder);

    }


    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        ItemTouchUIUtil uiUtil = getDefaultUIUtil();
        uiUtil.clearView(((TraceViewHolder) viewHolder).card);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when returning to idle, so there is no card to mark then.
        if (viewHolder != null) {
            ItemTouchUIUtil uiUtil = getDefaultUIUtil();
            uiUtil.onSelected(((TraceViewHolder) viewHolder).card);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        ItemTouchUIUtil uiUtil = getDefaultUIUtil();
        uiUtil.onDraw(c, recyclerView, ((TraceViewHolder) viewHolder).card, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        ItemTouchUIUtil uiUtil = getDefaultUIUtil();
        uiUtil.onDrawOver(c, recyclerView, ((TraceViewHolder) viewHolder).card, dX, dY, actionState, isCurrentlyActive);

    }

}
