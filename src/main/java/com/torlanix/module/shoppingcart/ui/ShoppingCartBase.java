/*
 * Abstract cart activity that builds its buy-extra presenters and cart refresher once in onCreate
 * and serves them through ShoppingCartView. All network work goes through the one shared
 * DisposableHolder, so clearing it in onDestroy or clearSubscriptions cancels requests started by
 * the presenters' api, the refresher and loadCart together. loadCart sends the cart held by the
 * ShoppingCartJson singleton for recalculation, writes the returned JSON back into that singleton,
 * keeps the parsed ShoppingCartV4 in cartData and hands it to the callback.
 */
package com.torlanix.module.shoppingcart.ui;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.analytics.DuplicateFilter;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.retrofit.actionbar.BaseRetrofitActivity;
import com.torlanix.module.shoppingcart.callback.OnCartChangeListener;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraApi;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraNotifier;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenter;
import com.torlanix.module.shoppingcart.ui.checksalepage.buyextra.BuyExtraPresenterAlt;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shoppingcart.checkout.CartCallback;
import com.torlanix.shoppingcart.checkout.CartRefresher;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;

public abstract class ShoppingCartBase extends BaseRetrofitActivity implements OnCartChangeListener, ShoppingCartView {

    private ShoppingCartV4 cartData;
    private CartRefresher cartLoader;
    private BuyExtraPresenter buyExtraPresenter;
    private BuyExtraPresenterAlt buyExtraView;
    /**
     * Package-private and shared by every request this activity starts, including those made by
     * BuyExtraApi and CartRefresher, which receive this same holder.
     */
    DisposableHolder subscriptions = new DisposableHolder();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // for buy extra
        BuyExtraApi buyExtraApi = new BuyExtraApi(subscriptions, 23556);
        // The api and this notifier are each passed to both presenters below, so both presenters
        // work through the same request holder and notifier.
        BuyExtraNotifier buyExtraNotifier = new BuyExtraNotifier();
        buyExtraPresenter = new BuyExtraPresenter(this, new DuplicateFilter<>(), buyExtraApi, buyExtraNotifier);
        buyExtraView = new BuyExtraPresenterAlt(this, new DuplicateFilter<>(), buyExtraApi, buyExtraNotifier);
        // cartData is passed in while still unassigned, because only loadCart's response handler
        // sets it.
        cartLoader = new CartRefresher(subscriptions, cartData);
    }

    @Override
    protected void onDestroy() {
        // Clearing in onDestroy drops pending responses, so callbacks never reach a destroyed screen.
        subscriptions.disposables.clear();
        super.onDestroy();
    }

    @Override
    public final void setListener(final CartCallback callback) {
        // The callback is not stored here; each call starts a refresh through CartRefresher and
        // passes the callback to it.
        cartLoader.refresh(callback);
    }

    @Override
    public final void loadCart(final CartCallback callback) {
        // The request body is the singleton's current cart serialised as it stands, so any local
        // cart edits must be made to ShoppingCartJson before this call.
        String cartJsonString = ShoppingCartJson.getInstance().toJsonString();
        subscriptions.add(TorlaNixApiClient.calculateShoppingCart(cartJsonString, "2.33.5").subscribeWith(new ErrorSubscriber<String>() {
            @Override
            public void onNext(String response) {
                // The raw response is stored before parsing, so if parsing throws, the singleton
                // already holds the new string while cartData keeps its previous value.
                ShoppingCartJson.getInstance().shoppingCartJson = response;
                JsonElement jsonElement = new JsonParser().parse(response);
                cartData = ApiUrls.gson.fromJson(jsonElement, ShoppingCartV4.class);
                // A null callback is allowed: the cart is still cached in cartData and the
                // singleton, but nobody is notified.
                if (callback != null) {
                    callback.onCartLoaded(cartData);
                }
            }
        }));
    }

    @Override
    public final void clearSubscriptions() {
        // Cancels every pending request from all users of the shared holder, not just the ones
        // loadCart started.
        subscriptions.disposables.clear();
    }

    @Override
    public final BuyExtraPresenter getBuyExtraPresenter() {
        return buyExtraPresenter;
    }

    @Override
    public final BuyExtraPresenterAlt getBuyExtraView() {
        return buyExtraView;
    }

}
