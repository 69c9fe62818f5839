/*
 * Row of item type 2 wrapping one PromoteSalePageList, with a showAll flag and a position index
 * set by the constructor. flag starts false and changes only through its public field.
 */
package com.torlanix.module.promotion.ui.v2.detail;

import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

public final class SalePageListItem implements PromotionItem<PromoteSalePageList> {
    @Override
    public final int getItemType() {
        return 2;
    }

    /**
     * The constructor always overwrites this 0 default.
     */
    public int position = 0;
    public PromoteSalePageList salePageList;
    public boolean showAll;
    public boolean flag;

    public SalePageListItem(PromoteSalePageList salePageList, boolean showAll, int position) {
        this.salePageList = salePageList;
        this.position = position;
        this.showAll = showAll;
    }
}
