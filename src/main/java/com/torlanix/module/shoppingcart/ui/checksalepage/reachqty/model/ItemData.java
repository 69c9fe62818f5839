/*
 * Common contract for rows in the list: getData returns the row's payload as T.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model;

public interface ItemData<T> {
    T getData();
}
