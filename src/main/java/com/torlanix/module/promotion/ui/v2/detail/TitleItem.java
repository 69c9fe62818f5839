/*
 * Row of item type 3 holding a title string, stored as the constructor receives it.
 */
package com.torlanix.module.promotion.ui.v2.detail;

public final class TitleItem implements PromotionItem<String> {
    @Override
    public final int getItemType() {
        return 3;
    }

    public String title;

    public TitleItem(String title) {
        this.title = title;
    }
}
