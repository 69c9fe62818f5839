/*
 * Maps each upstream emission to a cart-item removal request, so a flatMap stage can run a
 * deletion after an earlier step emits. The ids are fixed when the function is built and reused
 * for every emission, so the same item is targeted however many values arrive.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Ignores its input and swaps each upstream item for a request to remove the cart item identified
 * by the captured ids.
 */
final class FavoriteMoveFlatMap implements Function<Object, Flowable<String>> {

        final ShoppingCartPresenter presenter;
        /**
         * The four ids go to removeShoppingCartItem unchanged and in this order: shop, sale page,
         * SKU, group sequence.
         */
        final int shopId;
        final int salePageId;
        final int saleProductSkuId;
        final int salePageGroupSeq;

        FavoriteMoveFlatMap(ShoppingCartPresenter presenter, int shopId, int salePageId, int saleProductSkuId, int salePageGroupSeq) {

            this.presenter = presenter;
            this.shopId = shopId;
            this.salePageId = salePageId;
            this.saleProductSkuId = saleProductSkuId;
            this.salePageGroupSeq = salePageGroupSeq;
        }

        @Override
        public final Flowable<String> apply(@NonNull Object salePageListV3) throws Exception {
            // Removal uses the ids captured at construction, not anything in the emitted value.
            return TorlaNixApiClient.removeShoppingCartItem(this.shopId, this.salePageId, this.saleProductSkuId, this.salePageGroupSeq);
        }
    }
