package com.torlanix.searchview;

/**
 * Single callback with no arguments.
 */
public interface SearchViewCallback {
    void onCallback();
}
