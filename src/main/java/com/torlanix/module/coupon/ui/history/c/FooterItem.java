/*
 * History list entry for the footer row, reported as view type 1.
 */
package com.torlanix.module.coupon.ui.history.c;

public final class FooterItem implements HistoryItem {

    public int getViewType() {
        return 1;
    }

}
