/*
 * Screen that hosts ShoppingCartOtherOptionsFragment, built with the position passed in the
 * launching intent.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.support.v4.app.Fragment;

import com.torlanix.module.base.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider;
import com.torlanix.module.base.screen.ToolbarActivity;

public class ShoppingCartDeliveryOtherOptionActivity extends ToolbarActivity {

	@Override
	public final Fragment createContentFragment() {
        ShoppingCartDeliveryOtherOptionArgumentProvider argument = new ShoppingCartDeliveryOtherOptionArgumentProvider(this.getIntent().getExtras());
        // Reads the position under the provider's fully qualified key. If the key is absent,
        // Bundle.getInt returns 0, and the fragment is created with position 0.
        int position = argument.bundle.getInt("com.torlanix.module.base.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider.position");
        return ShoppingCartOtherOptionsFragment.newInstance(position);
	}

}
