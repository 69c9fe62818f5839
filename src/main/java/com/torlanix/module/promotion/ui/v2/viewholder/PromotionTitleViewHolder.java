/*
 * Shows a promotion's name as a title. bind reads the promotion from the PromotionRuleItem's rule
 * and keeps it in a field.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.v2.detail.PromotionRuleItem;

/**
 * A view holder that shows the promotion name.
 */

public final class PromotionTitleViewHolder extends PromotionViewHolder {
    private final TextView titleText;

    /**
     * Kept from the last bind; in this class only the title text reads it.
     */
    private PromotionV2Data promotion;


    @Override
    public final void bind(Object item, int position) {
        PromotionRuleItem detailItem = (PromotionRuleItem) item;
        promotion = detailItem.rule.getData();

        titleText.setText(promotion.getName());
    }

    public PromotionTitleViewHolder(View itemView) {
        super(itemView);
        titleText = (TextView) itemView.findViewById(PromotionResources.id.promote_title);
    }
}
