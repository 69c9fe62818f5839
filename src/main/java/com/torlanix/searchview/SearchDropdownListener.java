package com.torlanix.searchview;

/**
 * The search dropdown that its content can close.
 */
public interface SearchDropdownListener {
    public void dismiss();
}
