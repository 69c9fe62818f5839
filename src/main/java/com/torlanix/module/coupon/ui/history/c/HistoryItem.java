/*
 * Each history list entry reports the view type that selects its row layout.
 */
package com.torlanix.module.coupon.ui.history.c;

public interface HistoryItem {

    int getViewType();

}
