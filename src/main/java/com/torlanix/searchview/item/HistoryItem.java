/*
 * One history entry's text, which getValue returns, with type code 1.
 */
package com.torlanix.searchview.item;

public final class HistoryItem implements SearchItem {
    public String text;

    public HistoryItem(String text) {
        this.text = text;
    }

    @Override
    public final Object getValue() {
        return this.text;
    }

    @Override
    public final int getType() {
        return 1;
    }
}
