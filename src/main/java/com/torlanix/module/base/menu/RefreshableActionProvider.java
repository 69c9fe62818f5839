/*
 * Implemented by action providers that CartSearchMenuController.refreshCart can refresh.
 */
package com.torlanix.module.base.menu;

public interface RefreshableActionProvider {
    void refresh();
}
