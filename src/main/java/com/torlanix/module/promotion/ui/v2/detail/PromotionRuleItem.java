/*
 * Row of item type 5 holding a PromotionV2Detail as its rule, the same model class that the detail
 * and info rows carry.
 */
package com.torlanix.module.promotion.ui.v2.detail;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

public final class PromotionRuleItem implements PromotionItem<PromotionV2Detail> {
    @Override
    public final int getItemType() {
        return 5;
    }

    public PromotionV2Detail rule;

    public PromotionRuleItem(PromotionV2Detail rule) {
        this.rule = rule;
    }
}
