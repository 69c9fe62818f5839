/*
 * Header row holding a title string, which getValue returns, with type code 0.
 */
package com.torlanix.searchview.item;

public final class HeaderItem implements SearchItem {
    public String text;

    public HeaderItem(String text) {
        this.text = text;
    }

    @Override
    public final Object getValue() {
        return this.text;
    }

    @Override
    public final int getType() {
        return 0;
    }
}
