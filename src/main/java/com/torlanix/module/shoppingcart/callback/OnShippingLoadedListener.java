/*
 * Receives loaded shop shipping data as a single ShopShipping argument.
 */
package com.torlanix.module.shoppingcart.callback;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

/**
 * Handle shipping data callback.
 */
public interface OnShippingLoadedListener {
    void onShippingLoaded(ShopShipping data);
}
