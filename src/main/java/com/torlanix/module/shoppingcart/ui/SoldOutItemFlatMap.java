/*
 * For each SalePageList it records a trace entry with insertTraceSalePageItem and then restores
 * the item, so later stages receive the same item they would have received without this step.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Adds the sale page to the trace list, then passes the same SalePageList downstream for the next
 * step.
 */
final class SoldOutItemFlatMap implements Function {

        final ShoppingCartPresenter presenter;

        SoldOutItemFlatMap(ShoppingCartPresenter presenter) {

            this.presenter = presenter;
        }

        @Override
        public final Object apply(@NonNull Object salePageListV3) throws Exception {
            SalePageList listV3 = (SalePageList)salePageListV3;
            // The shop id comes from the presenter's static getShopId, not from the item; the
            // inner flatMap drops the trace response and emits listV3 in its place.
            return TorlaNixApiClient.insertTraceSalePageItem(listV3.getSalePageId(), ShoppingCartPresenter.getShopId()).flatMap(new SoldOutItemReEmitter(this, listV3));
        }
    }
