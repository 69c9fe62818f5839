/*
 * Declares one no-argument callback, onRefresh, for implementers to handle.
 */
package com.torlanix.module.shoppingcart.callback;

public interface OnRefreshListener {
    void onRefresh();
}
