/*
 * Forwards a tap on a free-gift row to the listener held by the header, passing the sale page id
 * of the gift at the tapped position.
 */
package com.torlanix.module.promotion.ui.view;

import android.view.View;
import android.widget.AdapterView;

import com.torlanix.data.model.promotion.PromotionDetail;

public final class FreeGiftItemClickListener implements AdapterView.OnItemClickListener {
    final PromotionDetailFreeGiftHeader header;
    final PromotionDetail detail;

    public FreeGiftItemClickListener(PromotionDetailFreeGiftHeader header, PromotionDetail detail) {
        this.header = header;
        this.detail = detail;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int promotionProductPosition, long id) {
        // The listener is read when the tap happens, so one set on the header after this object is
        // built still applies; with none set, the tap is dropped.
        if (this.header.promoteItemClickListener != null) {
            // The adapter position indexes straight into FreeGifts, so that list must be in the
            // same order as the rows shown.
            this.header.promoteItemClickListener.onShopCategoryClick(this.detail.PromotionDetail.FreeGifts.get(promotionProductPosition).SalePageId);
        }

    }
}
