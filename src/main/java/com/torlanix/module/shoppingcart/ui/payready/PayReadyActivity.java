/*
 * Hosts the checkout payment page. It builds a PayReadyFragment whose arguments carry the URL from
 * the launch extras and skip the fragment's cookie reset. It reacts to cart callbacks from that
 * fragment's URL handlers by closing itself and reopening the shopping cart.
 */
package com.torlanix.module.shoppingcart.ui.payready;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.navigator.argument.provider.ShoppingCartPayReadyArgumentProvider;
import com.torlanix.module.base.screen.ToolbarActivity;
import com.torlanix.module.shoppingcart.callback.OnCartChangeListener;

public class PayReadyActivity extends ToolbarActivity implements OnCartChangeListener{
    @Override
    public final Fragment createContentFragment() {
        // Copies the URL from the launch extras into the fragment's arguments; a missing extra
        // leaves the URL null.
        ShoppingCartPayReadyArgumentProvider argumentProvider = new ShoppingCartPayReadyArgumentProvider(getIntent().getExtras());
        Bundle args = new Bundle();
        args.putString(
                "com.torlanix.extra.url",
                argumentProvider.bundle.getString("com.torlanix.module.base.navigator.argument.provider.ShoppingCartPayReadyArgumentProvider.Url"));
        // Passing false makes PayReadyFragment skip clearing cookies and rewriting trace-fr, which
        // it otherwise does because its default is true.
        args.putBoolean("reinit.cookie.with.adtrack.id",
                false);
        Fragment fragment = new PayReadyFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final void onCartRefreshed() {
        this.finish();

        // Reopen the shopping cart page
        NavigatorHelper.openShoppingCart(this);

    }

    @Override
    public final void onItemRemoved() {

    }


}
