/*
 * Row contract: an int kind code plus a typed payload value.
 */
package com.torlanix.searchview.item;

public interface SearchItem<T> {
    int getType();

    T getValue();
}
