package com.torlanix.searchview;

/**
 * Action raised from a search dropdown.
 */
public interface SearchDropdownListener {
    public void onAction();
}
