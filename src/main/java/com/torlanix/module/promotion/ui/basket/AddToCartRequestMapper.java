/*
 * An RxJava Function that turns each BasicBasketSalePageList into whatever
 * TorlaNixApiClient.addToShoppingCart returns, one call per item. Each call tells the listener
 * about the sale page first. The input must be a BasicBasketSalePageList; any other type throws
 * ClassCastException, which RxJava operators pass downstream as an error.
 */
package com.torlanix.module.promotion.ui.basket;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Maps one sale page to its add-to-cart request, notifying the listener first.
 */
public final class AddToCartRequestMapper implements Function
{
    final BasketQuantityListener listener;
    final BasketPromotionController controller;

    public AddToCartRequestMapper(BasketPromotionController controller, BasketQuantityListener listener)
    {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final Object apply(@NonNull Object obj)
            throws Exception
    {
        // A null listener only skips the notification; the request is still built and returned.
        if (listener != null)
        {
            // The listener is told before the request is issued, not after it succeeds.
            listener.onSalePageChanged(((BasicBasketSalePageList) (obj)).getSalePageId());
        }
        // The shop id 23556 is fixed here; the sale page's product, SKU and quantity are taken
        // unchanged.
        return TorlaNixApiClient.addToShoppingCart(23556, ((BasicBasketSalePageList) (obj)).getSaleProductSKUId(), ((BasicBasketSalePageList) (obj)).getSalePageId(), ((BasicBasketSalePageList) (obj)).getQty());
    }
}
