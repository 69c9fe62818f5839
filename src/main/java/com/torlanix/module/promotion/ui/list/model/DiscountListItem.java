/*
 * Wraps a PromotionDiscountList as a ListItem and exposes its start and end date-times as long
 * values for tagging and date display.
 */
package com.torlanix.module.promotion.ui.list.model;

import com.torlanix.data.model.promotion.discount.PromotionDiscountList;

public final class DiscountListItem implements ListItem {
    public PromotionDiscountList discountList;

    public DiscountListItem(PromotionDiscountList discountList) {
    	this.discountList = discountList;
    }

    public final long getStartTime() {
        return this.discountList.getStartDateTime().getTimeLong();
    }

    public final long getEndTime() {
        return this.discountList.getEndDateTime().getTimeLong();
    }
}
