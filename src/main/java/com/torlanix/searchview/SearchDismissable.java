package com.torlanix.searchview;

/**
 * Implemented by search UI that can be closed.
 */
public interface SearchDismissable {
    public void dismiss();
}
