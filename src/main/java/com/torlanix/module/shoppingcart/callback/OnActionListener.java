package com.torlanix.module.shoppingcart.callback;

/**
 * Interface for simply invoking action.
 */
public interface OnActionListener {
    /**
     * Carries no data; the implementer decides what the action is.
     */
    void onAction();
}
