package com.torlanix.searchview;

/**
 * Dropdown content that shows its current state again each time the dropdown opens.
 */
public interface SearchViewCallback {
    void refresh();
}
