package com.torlanix.module.shoppingcart.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Adds the sale page to the trace list, then passes the same SalePageList downstream for the next
 * step.
 */
final class ShoppingCartPresenter$7 implements Function {

        final ShoppingCartPresenter presenter;

        ShoppingCartPresenter$7(ShoppingCartPresenter presenter) {

            this.presenter = presenter;
        }

        @Override
        public final Object apply(@NonNull Object salePageListV3) throws Exception {
            SalePageList listV3 = (SalePageList)salePageListV3;
            return TorlaNixApiClient.insertTraceSalePageItem(listV3.getSalePageId(), ShoppingCartPresenter.getShopId()).flatMap(new ShoppingCartPresenter$7$1(this, listV3));
        }
    }
