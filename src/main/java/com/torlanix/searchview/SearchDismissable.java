package com.torlanix.searchview;

/**
 * Told when the search filter is submitted.
 */
public interface SearchDismissable {
    public void onSubmit();
}
