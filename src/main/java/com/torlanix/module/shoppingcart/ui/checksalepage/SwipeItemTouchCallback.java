/*
 * Lets the check-sale RecyclerView swipe sale page and shipping rows toward the start edge, with
 * no dragging, and reports a finished swipe through the adapter listener's click callback. During
 * the swipe, ItemTouchHelper's default UI util moves only the inner item view while the background
 * picture under it is shown. clearView resets that view and hides the background again. Both views
 * are looked up by id on the holder's item view and used directly, so every swipeable holder must
 * contain both.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.SalePageExtraViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.SalePageViewHolder2;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.SalePageVariantViewHolder;
import com.torlanix.module.shoppingcart.ui.checksalepage.item.ShippingTypeViewHolder;

/**
 * Handles the swipe on sale page rows.
 */

public final class SwipeItemTouchCallback extends ItemTouchHelper.Callback {

    private CheckSaleAdapter adapter;
    private View swipeItemView;
    private View swipeBgView;

    public SwipeItemTouchCallback(CheckSaleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Every other holder type gets zero swipe flags, so ItemTouchHelper never starts a swipe
        // on it.
        int swipeFlags = 0;
            if (holder instanceof ShippingTypeViewHolder
                    || holder instanceof SalePageViewHolder2
                    || holder instanceof SalePageVariantViewHolder
                    || holder instanceof SalePageExtraViewHolder) {
                // The views are cached from the holder last asked for flags; the draw and
                // clear callbacks look up the views on the holder passed in,
                // so they act on the holder being swiped.
                swipeItemView = ((ItemAdapter.ItemViewHolder) holder).itemView.findViewById(ShoppingCartResources.Id.shoppingcart_salepage_item_view);
                swipeBgView = ((ItemAdapter.ItemViewHolder) holder).itemView.findViewById(ShoppingCartResources.Id.item_swipe_bg_pic);
                swipeFlags = ItemTouchHelper.START;

            }

        int dragFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int swipedLocation) {

        // The swiped row is not removed here; the swipe is reported as a click on the holder, and
        // the listener decides what follows.
        adapter.listener.onViewHolderClick(viewHolder);

    }

    @Override
    public final void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Passing the child view instead of itemView makes only the foreground slide, which
        // uncovers the background picture behind it.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, viewHolder.itemView.findViewById(ShoppingCartResources.Id.shoppingcart_salepage_item_view), dX, dY, actionState, isCurrentlyActive);
        viewHolder.itemView.findViewById(ShoppingCartResources.Id.item_swipe_bg_pic).setVisibility(View.VISIBLE);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(viewHolder.itemView.findViewById(ShoppingCartResources.Id.shoppingcart_salepage_item_view));
        // Hides the background again once the swipe ends or is cancelled, matching the reset of
        // the foreground view.
        viewHolder.itemView.findViewById(ShoppingCartResources.Id.item_swipe_bg_pic).setVisibility(View.GONE);
    }

}
