/*
 * Contract for list entries: each one reports an int view type that an adapter uses to pick the
 * row layout.
 */
package com.torlanix.module.coupon.ui.list.item;

public interface ListItem {

    int getViewType();
}
