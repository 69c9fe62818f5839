/*
 * Minimal contract giving a cart entry's item type code and quantity.
 */
package com.torlanix.shoppingcart.checkout;

public interface CartItemInfo {
    int getItemType();

    int getQuantity();
}
