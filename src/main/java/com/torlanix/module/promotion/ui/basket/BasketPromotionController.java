package com.torlanix.module.promotion.ui.basket;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import com.torlanix.module.base.retrofit.DisposableHolder;

public final class BasketPromotionController {

    /**
     * Shared holder for this controller's subscriptions, so they can be disposed together.
     */
    public DisposableHolder apiClient = new DisposableHolder();

    /**
     * Has the server calculate the basket's discount; the listener gets each basket returned.
     */
    public void calculateBasket(String basketJson, BasketLoadListener listener) {
        apiClient.add(TorlaNixApiClient.fetchBasketListAfterCalculate(basketJson, "2.33.5")
                .subscribeWith(new BasketLoadSubscriber(this, listener)));
    }

    /**
     * Adds each basket item to the shopping cart in turn; the listener hears of each sale page
     * before its request and, at the end, how many were refused.
     */
    public void addItemsToCartService(List<BasicBasketSalePageList> items, BasketQuantityListener listener) {
        apiClient.add((Disposable) Flowable.fromIterable(items)
                .flatMap(new AddToCartRequestMapper(this, listener))
                .subscribeWith(new AddToCartErrorCounter(this, listener)));
    }
}
