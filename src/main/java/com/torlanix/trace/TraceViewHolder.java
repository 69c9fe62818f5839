/*
 * Holds the views of one trace row, found once by id when the holder is made, plus the action
 * listener the adapter supplies. The adapter binds data into these fields, and SwipeCallback moves
 * the card view during swipes.
 */
package com.torlanix.trace;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.trace.TraceSalePage;
import com.torlanix.module.base.views.productinfo.ProductInfoSoldOutView;
import com.torlanix.ui.AddShoppingCartButton;

public final class TraceViewHolder extends RecyclerView.ViewHolder {

    /**
     * Swipe visuals move this inner card rather than itemView, so the row's outer container stays
     * in place.
     */
    final View card;
    final ImageView picture;
    final TextView title;
    final AddShoppingCartButton addToCartButton;
    final ImageView deleteButton;
    final TextView suggestPriceView;
    final TextView priceView;
    private final ProductInfoSoldOutView soldOutView;
    /**
     * Set once by the adapter at creation and reused across rebinds; clicks bound later pass it
     * the current page and position.
     */
    TraceItemActionListener listener;

    public TraceViewHolder(View view, TraceItemActionListener listener) {
        super(view);
        this.listener = listener;
        card = view.findViewById(AppResources.IdResource.trace_salepage_list_item);
        // ViewCompat sets elevation only on platform versions that support it and does nothing on
        // older ones.
        ViewCompat.setElevation(card, 2f);

        picture = (ImageView) view.findViewById(AppResources.IdResource.trace_normal_item_pic);
        soldOutView = (ProductInfoSoldOutView) view.findViewById(AppResources.IdResource.trace_normal_item_soldout);
        title = (TextView) view.findViewById(AppResources.IdResource.trace_title);
        deleteButton = (ImageView) view.findViewById(AppResources.IdResource.trace_delete);
        addToCartButton = (AddShoppingCartButton) view.findViewById(AppResources.IdResource.trace_addshoppingcart);
        priceView = (TextView) view.findViewById(AppResources.IdResource.trace_info_price);
        suggestPriceView = (TextView) view.findViewById(AppResources.IdResource.trace_info_suggest_price);

        priceView.setTextColor(view.getResources().getColor(AppResources.ColorRes.font_price));
        // A fixed opaque colour literal, unlike priceView above, which reads a colour resource.
        suggestPriceView.setTextColor(0xff999999);
    }

    /**
     * The adapter routes the delete button to onItemClick, which removes the page, and a row tap
     * to onDeleteClick, which opens it.
     */
    public interface TraceItemActionListener {
        void onCartLoadingStart();

        void onItemClick(TraceSalePage page, int position);

        void onCartLoadingEnd();

        void onDeleteClick(TraceSalePage page, int position);
    }
}
