/*
 * Binds one sale page to a PromotionSalePageView and routes its clicks to the adapter listener. A
 * tap anywhere on the view reports the last bound sale-page list through onSalePagesLoaded. The
 * add-wording text reports the bound item and its position through onItemClick, unless the page is
 * sold out.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.view.View;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.module.promotion.ui.v2.PromoteAdapter.PromoteAdapterListener;
import com.torlanix.module.promotion.ui.v2.detail.SalePageListItem;
import com.torlanix.module.promotion.ui.view.PromotionSalePageView;

/**
 * Promote sale pages view holder
 */

public final class PromoteSalePageViewHolder extends PromotionViewHolder {
    private PromotionSalePageView salePageView;
    /**
     * Replaced on each bind; the whole-view click listener reads it at the moment of the click.
     */
    private PromoteSalePageList salePageList;
    PromoteAdapterListener listener;

    @Override
    public final void bind(Object item, int position) {
        SalePageListItem salePageListItem = (SalePageListItem) item;
        salePageList = salePageListItem.salePageList;
        salePageView.setData(salePageListItem);
        SalePageClickListener clickListener = new SalePageClickListener(salePageListItem, position);
        // When the list is null, the add-wording listener keeps whatever an earlier bind set.
        if (salePageList != null) {
            // Sold out sale pages get no action button listener
            if (salePageList.isSoldOut()) {
                // Cleared explicitly because a recycled holder may still carry the listener of a
                // page bound before.
                salePageView.addWordingText.setOnClickListener(null);
                return;
            }
            salePageView.addWordingText.setOnClickListener(clickListener);
        }
    }

    public PromoteSalePageViewHolder(PromotionSalePageView itemView, PromoteAdapterListener listener) {
        super(itemView);
        salePageView = itemView;
        this.listener = listener;
        salePageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A null listener is allowed; clicks are then ignored.
                if (PromoteSalePageViewHolder.this.listener != null) {
                    PromoteSalePageViewHolder.this.listener.onSalePagesLoaded(salePageList);
                }
            }
        });
    }

    private class SalePageClickListener implements View.OnClickListener {
        final SalePageListItem item;
        final int position;

        private SalePageClickListener(SalePageListItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        }
    }
}
