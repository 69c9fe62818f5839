/*
 * Row of item type 7 that carries no data beyond its type code.
 */
package com.torlanix.module.promotion.ui.v2.detail;

public final class EmptyItem implements PromotionItem {

    @Override
    public final int getItemType() {
        return 7;
    }

}
