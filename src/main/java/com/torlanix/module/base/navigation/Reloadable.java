/*
 * Declares a single reload operation with no arguments and no result.
 */
package com.torlanix.module.base.navigation;

public interface Reloadable
{
    void reload();
}
