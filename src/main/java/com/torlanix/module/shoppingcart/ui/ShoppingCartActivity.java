/*
 * Hosts the shopping cart screen. On a fresh start it shows a progress bar and begins loading the
 * cart and the shop shipping data independently. Each load resets its flag, and its callback
 * stores the data, sets the flag and checks both flags, so whichever result arrives second hides
 * the progress bar and shows CheckSalePageFragment built with false. The cart JSON string held in
 * the ShoppingCartJson singleton is written to and read back from the instance state bundle. Cart
 * change callbacks either reload both sources or show the fragment built with true.
 */
package com.torlanix.module.shoppingcart.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.torlanix.AppResources;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.base.text.Availability;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.callback.OnShippingLoadedListener;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shoppingcart.checkout.CartCallback;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.theme.TintHelper;

public class ShoppingCartActivity extends ShoppingCartBase {
    private ProgressBar progressBar;

    private ShoppingCartV4 cart;
    /**
     * Public and filled by the shipping callback; it stays null until that callback runs.
     */
    public ShopShipping shipping;

    /**
     * Both flags must be true before the content fragment is shown; loadCart and loadShipping each
     * reset only their own flag.
     */
    private boolean cartLoaded = false;
    private boolean shippingLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(ShoppingCartResources.LayoutRes2.shoppingcart_main_activity);

        this.progressBar = (ProgressBar) this.findViewById(ShoppingCartResources.IdRes2.shoppingcart_progressbar);

        Toolbar toolbar = (Toolbar) findViewById(ShoppingCartResources.IdRes2.activity_main_toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            setActionBarTitle(this.getString(AppResources.AppStringIds.actionbar_title_cart));
            setupToolbar(toolbar);
            // Tints the back icon with the same navigation icon color for both tint arguments.
            toolbar.setNavigationIcon(TintHelper.tintDrawable(getResources().getDrawable(AppResources.DrawableResource.btn_navi_back),ColorStyleHelper.getNaviIconColor(),ColorStyleHelper.getNaviIconColor()));
        }

        // Loads only on a fresh start; on recreation no load is started and only the cart JSON
        // string is read back from the bundle.
        if (savedInstanceState == null) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.loadCart();
            this.loadShipping();
        } else {
            // Passing the singleton's current value as the default keeps it unchanged when the
            // bundle lacks the key.
            ShoppingCartJson.getInstance().shoppingCartJson = savedInstanceState.getString("com.torlanix.shoppingcart.default.data"
                    , ShoppingCartJson.getInstance().shoppingCartJson);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the singleton's cart JSON under the same key that onCreate and
        // onRestoreInstanceState read, so the value carries over to the recreated activity.
        outState.putString("com.torlanix.shoppingcart.default.data", ShoppingCartJson.getInstance().shoppingCartJson);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ShoppingCartJson.getInstance().shoppingCartJson = savedInstanceState.getString("com.torlanix.shoppingcart.default.data"
                , ShoppingCartJson.getInstance().shoppingCartJson);
    }

    private void loadCart() {
        this.cartLoaded = false;

        // Registers the callback through setListener; the cart arrives in onCartLoaded, and the
        // fragment is shown only if shipping has already loaded.
        this.setListener(new CartCallback() {
            @Override
            public void onCartLoaded(ShoppingCartV4 data) {
                cartLoaded = true;
                cart = data;

                // Since cartLoaded was just set, this effectively checks whether shipping finished
                // first; if not, the shipping callback shows the fragment later.
                if (cartLoaded && shippingLoaded) {
                    progressBar.setVisibility(View.GONE);

                    FragmentNavigator navigator = FragmentNavigator.create();
                    navigator.fragment = CheckSalePageFragment.newInstance(false);
                    navigator.containerId = ShoppingCartResources.IdRes2.shoppingcart_content_frame;
                    navigator.navigate(ShoppingCartActivity.this);
                }
            }
        });
    }

    private void loadShipping() {
        this.shippingLoaded = false;

        OnShippingLoadedListener listener = new OnShippingLoadedListener() {
            @Override
            public void onShippingLoaded(ShopShipping data) {
                shippingLoaded = true;
                shipping = data;

                // Mirrors the check in the cart callback, so the fragment is shown by whichever of
                // the two callbacks runs second.
                if (cartLoaded && shippingLoaded) {
                    progressBar.setVisibility(View.GONE);

                    FragmentNavigator navigator = FragmentNavigator.create();
                    navigator.fragment = CheckSalePageFragment.newInstance(false);
                    navigator.containerId = ShoppingCartResources.IdRes2.shoppingcart_content_frame;
                    navigator.navigate(ShoppingCartActivity.this);
                }
            }
        };

        // The fetch result is consumed by a ShippingObserverHelper that is given this activity and
        // the listener, and the resulting subscription is added to subscriptions.
        this.subscriptions.add(TorlaNixApiClient.fetchShopShipping(23556, "2.33.5")
                .subscribeWith(new ShippingObserverHelper(this, listener)));

    }

    @Override
    public void onBackPressed() {
        Fragment fragment = this.getSupportFragmentManager()
                .findFragmentById(ShoppingCartResources.IdRes2.shoppingcart_content_frame);
        if (fragment != null) {
            // A back press is ignored while the current content fragment implements Availability
            // and reports isEnabled; any other fragment, or none, falls through to the default
            // back behavior.
            if (fragment instanceof Availability && ((Availability)fragment).isEnabled()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public final void onItemRemoved() {
        FragmentNavigator navigator = FragmentNavigator.create();
        navigator.fragment = CheckSalePageFragment.newInstance(true);
        navigator.containerId = ShoppingCartResources.IdRes2.shoppingcart_content_frame;
        navigator.navigate(ShoppingCartActivity.this);
    }

    @Override
    public final void onCartRefreshed() {
        this.loadCart();
        this.loadShipping();
    }
}
