/*
 * Takes the cart response as a JSON string, keeps the raw text in the ShoppingCartJson singleton,
 * then parses it with the shared ApiUrls Gson into a ShoppingCartV4 and passes that to the
 * CartCallback.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import com.google.gson.JsonParser;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.shoppingcart.checkout.CartCallback;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;

/**
 * Stores the raw cart response in ShoppingCartJson, then hands the parsed cart to the callback.
 */
final class ShoppingCartReachQtyFragmentCallback extends ErrorSubscriber<String> {
    final ReachQtyFragment fragment;
    final CartCallback callback;

    ShoppingCartReachQtyFragmentCallback(ReachQtyFragment fragment, CartCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onNext(String json) {
        // The raw text is stored before parsing, so it is kept even if parsing then throws.
        ShoppingCartJson.getInstance().shoppingCartJson = json;
        ShoppingCartV4 cart = ApiUrls.gson.fromJson(new JsonParser().parse(json), ShoppingCartV4.class);
        // A null callback is allowed; the JSON is still stored and parsed, but the cart goes
        // nowhere.
        if (callback != null) {
            callback.onCartLoaded(cart);
        }
    }
}
