/*
 * Mutable expanded flag, which getValue boxes as a Boolean, with type code 3.
 */
package com.torlanix.searchview.item;

public final class MoreItem implements SearchItem {
    public boolean expanded;

    public MoreItem(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final Object getValue() {
        return Boolean.valueOf(this.expanded);
    }

    @Override
    public final int getType() {
        return 3;
    }
}
