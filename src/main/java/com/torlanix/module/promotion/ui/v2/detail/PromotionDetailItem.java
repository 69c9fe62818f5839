/*
 * Row of item type 4 wrapping a PromotionV2Detail. The info and rule rows (types 1 and 5) wrap the
 * same model class, so only the type code tells these rows apart.
 */
package com.torlanix.module.promotion.ui.v2.detail;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

public final class PromotionDetailItem implements PromotionItem<PromotionV2Detail> {
    @Override
    public final int getItemType() {
        return 4;
    }

    public PromotionV2Detail detail;

    public PromotionDetailItem(PromotionV2Detail detail) {
        this.detail = detail;
    }
}
