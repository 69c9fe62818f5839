/*
 * List entry with fixed view type 4 and no data, marking a footer row.
 */
package com.torlanix.module.coupon.ui.list.item;

public final class FooterItem implements ListItem {
    @Override
    public final int getViewType() {
        return 4;
    }
}
