/*
 * An item that always reports type 9, for which PromoteAdapter builds a LiveViewHolder. url is
 * fixed at construction and may be null.
 */
package com.torlanix.module.promotion.ui.v2;

import com.torlanix.module.promotion.ui.v2.detail.PromotionItem;

/**
 * The see-through row above which the live video of the promotion plays.
 */
public final class PromoteTransparentItem implements PromotionItem<String> {
    public final String url;

    public PromoteTransparentItem(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        return 9;
    }
}
