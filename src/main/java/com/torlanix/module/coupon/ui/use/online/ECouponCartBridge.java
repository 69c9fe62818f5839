/*
 * Implements the coupon cart view on top of the shared ShoppingCartJson singleton. It reads the
 * cart from that singleton, writes the chosen coupon id into its JSON string, and sets its
 * shipping mode. It can also trigger a cart refresh that ends in the listener's onDone.
 */
package com.torlanix.module.coupon.ui.use.online;

import com.google.gson.JsonObject;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.service.CouponCartView;
import com.torlanix.module.coupon.service.CouponCompleteListener;
import com.torlanix.shoppingcart.checkout.CartCallback;
import com.torlanix.shoppingcart.checkout.CartRefresher;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;

final class ECouponCartBridge implements CouponCartView {

	// refreshes the current cart and notifies the listener once it has loaded
	@Override
	public final void setListener(final CouponCompleteListener listener) {
		DisposableHolder disposables = new DisposableHolder();

		ShoppingCartJson shoppingCart = ShoppingCartJson.getInstance();
		ShoppingCartV4 cart = shoppingCart.toShoppingCart();
		CartCallback cartLoadedListener = new CartCallback() {
			@Override
			public final void onCartLoaded(ShoppingCartV4 loadedCart) {

				// The loaded cart is not passed on; the listener reads the cart again through
				// getCart.
				listener.onDone();
			}
		};

		CartRefresher refresher = new CartRefresher(disposables, cart);
		refresher.refresh(cartLoadedListener);
	}

	@Override
	public final void setCouponId(int slaveId) {
		// write the selected coupon slave id into the cached cart json
		ShoppingCartJson shoppingCart = ShoppingCartJson.getInstance();

		// The cached JSON must contain a Data object. If that member is missing, get returns null
		// and the chain throws.
		JsonObject cartJsonObject = shoppingCart.parseJson();
		cartJsonObject.get("Data").getAsJsonObject()
					  .addProperty("SelectedECouponSlaveId", Integer.valueOf(slaveId));
		String shoppingCartJsonString = ApiUrls.gson.toJson(cartJsonObject);

		// Only the JSON string is replaced here; getCart converts the singleton anew on each call
		// instead of keeping a cart object.
		shoppingCart.shoppingCartJson = shoppingCartJsonString;
	}

	@Override
	public final void clear() {
		ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.THREE;
	}

	@Override
	public final ShoppingCartData getCart() {
		ShoppingCartJson shoppingCart = ShoppingCartJson.getInstance();
		return shoppingCart.toShoppingCart().getShoppingCartData();
	}

}
