/*
 * Implemented by MainActivity, whose closeMenu closes the start-side drawer.
 */
package com.torlanix;

/**
 * An activity with a side drawer that its sidebar can close.
 */
public interface DrawerCloser {

    void closeMenu();
}
