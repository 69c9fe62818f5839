/*
 * One suggestion's text, which getValue returns, with type code 4.
 */
package com.torlanix.searchview.item;

public final class SuggestItem implements SearchItem {
    public String text;

    public SuggestItem(String text) {
        this.text = text;
    }

    @Override
    public final Object getValue() {
        return this.text;
    }

    @Override
    public final int getType() {
        return 4;
    }
}
