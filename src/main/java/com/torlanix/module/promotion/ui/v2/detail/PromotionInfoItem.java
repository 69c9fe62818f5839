/*
 * Row of item type 1 holding a PromotionV2Detail in its info field, stored exactly as passed to
 * the constructor.
 */
package com.torlanix.module.promotion.ui.v2.detail;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

public final class PromotionInfoItem implements PromotionItem<PromotionV2Detail> {
    @Override
    public final int getItemType() {
        return 1;
    }

    public PromotionV2Detail info;

    public PromotionInfoItem(PromotionV2Detail info) {
        this.info = info;
    }
}
