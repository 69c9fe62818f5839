/*
 * Declares a single no-argument onUpdate method for implementers to supply as a callback.
 */
package com.torlanix.promotion;

public interface PromotionCallback {
    public void onUpdate();
}
