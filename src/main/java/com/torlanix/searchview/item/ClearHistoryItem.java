/*
 * Carries no data: getValue returns null and getType reports code 5.
 */
package com.torlanix.searchview.item;

public final class ClearHistoryItem implements SearchItem {
    @Override
    public final int getType() {
        return 5;
    }

    @Override
    public final Object getValue() {
        return null;
    }
}
