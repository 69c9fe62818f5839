/*
 * Another ItemData with no payload; getData always returns null.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model;

public final class NullItemData implements ItemData {
    @Override
    public Object getData() {
        return null;
    }
}
