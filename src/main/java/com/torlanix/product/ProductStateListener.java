/*
 * Listener with callbacks for a show event and a hide event.
 */
package com.torlanix.product;

/**
 * Product 接口
 *
 */
public interface ProductStateListener {

    public void onShow();

    public void onHide();
}
