/*
 * Single-method source of a value of type T, read through get.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist.b;

public interface ValueProvider<T> {

    T get();
}
