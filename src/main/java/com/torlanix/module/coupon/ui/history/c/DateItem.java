/*
 * History list entry holding a timestamp in milliseconds, reported as view type 2.
 */
package com.torlanix.module.coupon.ui.history.c;

public final class DateItem implements HistoryItem {

    public long dateMillis;

    public DateItem(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    @Override
    public int getViewType() {
        return 2;
    }

}
