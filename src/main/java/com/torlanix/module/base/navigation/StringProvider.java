/*
 * Declares a single getter that returns a name string.
 */
package com.torlanix.module.base.navigation;

public interface StringProvider
{
    String getName();
}
