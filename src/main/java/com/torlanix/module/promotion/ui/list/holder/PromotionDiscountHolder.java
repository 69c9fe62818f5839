/*
 * View holder for DiscountListItem rows that adds nothing of its own and only passes the row view
 * up to PromotionItemViewHolder.
 */
package com.torlanix.module.promotion.ui.list.holder;

import android.view.View;

import com.torlanix.module.promotion.ui.list.PromotionItemViewHolder;
import com.torlanix.module.promotion.ui.list.model.DiscountListItem;

public final class PromotionDiscountHolder extends PromotionItemViewHolder<DiscountListItem> {

    public PromotionDiscountHolder(final View itemView) {
        super(itemView);
    }
}
