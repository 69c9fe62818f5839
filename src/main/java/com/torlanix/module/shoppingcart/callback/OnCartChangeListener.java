package com.torlanix.module.shoppingcart.callback;

/**
 * Handle shopping cart change callback.
 */
public interface OnCartChangeListener {
    /**
     * Called after a cart item is removed; ShoppingCartActivity rebuilds the sale page fragment
     * here.
     */
    void onItemRemoved();

    /**
     * ShoppingCartActivity reloads both cart and shipping here.
     */
    void onCartRefreshed();
}
