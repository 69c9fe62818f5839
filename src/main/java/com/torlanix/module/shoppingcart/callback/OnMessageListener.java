package com.torlanix.module.shoppingcart.callback;

/**
 * Handle message callback.
 */
public interface OnMessageListener {
    /**
     * Receives a message string to show or handle.
     */
    void onMessage(String message);
}
