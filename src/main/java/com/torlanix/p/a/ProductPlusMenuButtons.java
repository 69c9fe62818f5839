/*
 * Wraps the cart and search items of an inflated menu and forwards MenuButtonHolder calls to them.
 * The constructor looks up both items by id and caches their action providers. The button getters
 * and alpha setters go through those cached providers, while visibility changes act on the menu
 * items themselves. The menu must already be inflated with these item ids and provider types when
 * the constructor runs.
 */
package com.torlanix.p.a;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageButton;

import app.module.base.resources.ResourceStyleable;

import com.torlanix.module.base.menu.searchview.ProductPlusPlusSearchActionProvider;
import com.torlanix.module.base.menu.shoppingcart.ProductPlusPlusShoppingCartActionProvider;

public final class ProductPlusMenuButtons implements MenuButtonHolder {

    private MenuItem cartItem;
    private MenuItem searchItem;
    private ProductPlusPlusSearchActionProvider searchProvider;
    private ProductPlusPlusShoppingCartActionProvider cartProvider;

    public ProductPlusMenuButtons(Menu menu) {
        cartItem = menu.findItem(ResourceStyleable.id.product_plus_action_cart);
        searchItem = menu.findItem(ResourceStyleable.id.product_plus_action_search);

        // The casts need the menu layout to declare these exact provider classes on the items; any
        // other provider throws ClassCastException here.
        searchProvider = (ProductPlusPlusSearchActionProvider) MenuItemCompat.getActionProvider(searchItem);
        cartProvider = (ProductPlusPlusShoppingCartActionProvider) MenuItemCompat.getActionProvider(cartItem);
    }

    @Override
    public void refreshCart() {
        // Reads the provider from the item again instead of using cartProvider, and does nothing
        // when the cart item is absent.
        if (cartItem != null) {
            ((ProductPlusPlusShoppingCartActionProvider) MenuItemCompat.getActionProvider(cartItem))
                    .refresh();
        }
    }

    @Override
    public void updateVisibility(boolean enableCart, boolean enableSearch) {
        // Each item is shown only when its flag is set.
        cartItem.setVisible(enableCart);
        searchItem.setVisible(enableSearch);
    }

    @Override
    public ImageButton getSearchButton() {
        return searchProvider.getSearchButton();
    }

    @Override
    public ImageButton getCartButton() {
        return cartProvider.getCartButton();
    }

    @Override
    public void setSearchAlpha(float alpha) {
        // The alpha is only stored on the provider's blendRatio field; the provider decides how it
        // is applied.
        searchProvider.blendRatio = alpha;
    }

    @Override
    public void setCartAlpha(float alpha) {
        cartProvider.blendRatio = alpha;
    }

}
