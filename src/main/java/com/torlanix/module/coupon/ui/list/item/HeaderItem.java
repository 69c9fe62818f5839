/*
 * List entry with fixed view type 0 that carries a title string for a header row.
 */
package com.torlanix.module.coupon.ui.list.item;

public final class HeaderItem implements ListItem {

    public final String title;

    public HeaderItem(String title) {
        this.title = title;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
