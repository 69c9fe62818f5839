/*
 * Lets WebViewContentActivity step back inside a page before leaving the screen.
 */
package com.torlanix.web;

public interface WebBackHandler {
    boolean canGoBack();
    void goBack();
}
