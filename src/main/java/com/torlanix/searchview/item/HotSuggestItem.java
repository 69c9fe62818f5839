/*
 * Holds the hot-suggestion tag list by reference: getValue returns that same list and getType
 * returns 2.
 */
package com.torlanix.searchview.item;

import java.util.ArrayList;

public final class HotSuggestItem implements SearchItem {
    public ArrayList<String> tags;

    public HotSuggestItem(ArrayList<String> tags) {
        this.tags = tags;
    }

    @Override
    public final Object getValue() {
        return this.tags;
    }

    @Override
    public final int getType() {
        return 2;
    }
}
