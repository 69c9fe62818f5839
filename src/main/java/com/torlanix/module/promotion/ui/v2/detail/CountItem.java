/*
 * Row of item type 0 holding a boxed Integer count, stored as given, null included.
 */
package com.torlanix.module.promotion.ui.v2.detail;

public final class CountItem implements PromotionItem<Integer> {
    @Override
    public final int getItemType() {
        return 0;
    }

    public Integer count;

    public CountItem(Integer count) {
        this.count = count;
    }
}
