/*
 * Builds the screen's content from its launch intent: the argument provider wraps the extras, and
 * the promotion id read from its bundle becomes the ReachQtyFragment argument.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.navigator.argument.provider.ShoppingCartReachQtyArgumentProvider;
import com.torlanix.module.base.screen.ToolbarActivity;

/**
 * The screen NavigatorHelper.openShoppingCartReachQty opens (scheme_shoppingcart_reachqty): the
 * reach-quantity promotion of the cart, from the promotion id extra.
 */
public class ShoppingCartReachQtyActivity extends ToolbarActivity {
    @Override
    public final Fragment createContentFragment() {
        ShoppingCartReachQtyArgumentProvider argumentProvider = new ShoppingCartReachQtyArgumentProvider(getIntent().getExtras());
        // Bundle.getInt returns 0 when the key is absent, so a launch without the promotion id
        // still builds a fragment, with id 0.
        return ReachQtyFragment.newInstance(argumentProvider.bundle.getInt(
                "com.torlanix.module.base.navigator.argument.provider.ShoppingCartReachQtyArgumentProvider.promotionId"));
    }
}
