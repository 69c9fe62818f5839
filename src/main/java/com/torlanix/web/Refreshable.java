/*
 * Lets WebViewContentActivity's refresh menu action reload a hosted fragment.
 */
package com.torlanix.web;

public interface Refreshable {
    public void refresh();
}
