/*
 * Looks up the cart and search items once from a given menu, then toggles their visibility and
 * refreshes the cart action's provider on request.
 */
package com.torlanix.module.base.menu;

import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import app.module.base.res.ResourceStyleable;

public class CartSearchMenuController implements MenuController {
    private MenuItem cartItem;
    private MenuItem searchItem;

    /**
     * Build this after the menu is inflated; findItem returns null for missing ids, and the later
     * null checks tolerate that.
     */
    public CartSearchMenuController(Menu menu) {
        cartItem = menu.findItem(ResourceStyleable.id.action_cart);
        searchItem = menu.findItem(ResourceStyleable.id.action_search);
    }

    @Override
    public final void refreshCart() {
        if (cartItem != null) {
            ActionProvider actionProvider = MenuItemCompat.getActionProvider(cartItem);
            // Only providers implementing RefreshableActionProvider are refreshed; any other
            // provider, or none, is silently skipped.
            if (actionProvider instanceof RefreshableActionProvider) {
                ((RefreshableActionProvider) actionProvider).refresh();
            }
        }
    }

    @Override
    public final void updateVisibility(boolean cartVisible, boolean searchVisible) {
        if (cartItem != null) {
            cartItem.setVisible(cartVisible);
        }
        if (searchItem != null) {
            searchItem.setVisible(searchVisible);
        }
    }
}
