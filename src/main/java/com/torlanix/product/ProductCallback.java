/*
 * Callback with one method for an accept outcome and one for a reject outcome.
 */
package com.torlanix.product;

public interface ProductCallback {

    void onAccept();

    void onReject();
}
