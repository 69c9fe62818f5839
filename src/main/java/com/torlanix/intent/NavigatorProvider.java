/*
 * Exposes a NavigatorFactory, so callers can get navigators without knowing its implementation.
 */
package com.torlanix.intent;

public interface NavigatorProvider {
    NavigatorFactory getNavigatorFactory();
}
