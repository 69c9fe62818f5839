/*
 * Hosts StoreListFragment as the content of a toolbar activity.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.screen.ToolbarActivity;

public class ShoppingCartStoreListActivity extends ToolbarActivity {
    @Override
    public final Fragment createContentFragment() {
        return new StoreListFragment();
    }
}
