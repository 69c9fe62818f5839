/*
 * Reloads the shopping cart from the API and keeps the parsed result. It stores the raw response
 * in the ShoppingCartJson singleton and hands the parsed cart to a CartCallback.
 */
package com.torlanix.shoppingcart.checkout;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;

public final class CartRefresher {

    /**
     * Holds the constructor's cart until a response arrives, then is replaced on each response.
     */
    ShoppingCartV4 cart;

    private DisposableHolder apiExecutor;

    public CartRefresher(DisposableHolder apiExecutor, ShoppingCartV4 cart) {
        this.apiExecutor = apiExecutor;
        this.cart = cart;
    }

    public final void refresh(final CartCallback callback) {
        // The subscription is handed to the holder, which then owns its lifetime.
        apiExecutor.add(TorlaNixApiClient.fetchShoppingCart(23556, "2.33.5")
                .subscribeWith(new ErrorSubscriber<String>() {
                    @Override
                    public void onNext(String result) {

                        // Stored before parsing, so the raw text is kept even if the conversion
                        // below throws.
                        ShoppingCartJson.getInstance().shoppingCartJson = result;

                        JsonElement data = new JsonParser().parse(result);

                        CartRefresher.this.cart = ApiUrls.gson.fromJson(data, ShoppingCartV4.class);

                        if (callback != null) {
                            callback.onCartLoaded(CartRefresher.this.cart);
                        }
                    }
                }));
    }
}
