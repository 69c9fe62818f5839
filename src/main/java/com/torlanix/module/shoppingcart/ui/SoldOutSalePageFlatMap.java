/*
 * For each SalePageList it edits the cart JSON cached in the ShoppingCartJson singleton by
 * emptying its SoldoutSalePageList array, stores the re-serialized text back, and then returns the
 * removal request for that item. The cache edit is finished by the time apply returns, whatever
 * the request's later outcome.
 */
package com.torlanix.module.shoppingcart.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Clears the cached sold-out list, then requests removal of the given sale page's item.
 */
final class SoldOutSalePageFlatMap implements Function {

        final ShoppingCartPresenter presenter;

        SoldOutSalePageFlatMap(ShoppingCartPresenter presenter) {

            this.presenter = presenter;
        }

        @Override
        public final Object apply(@NonNull Object salePageListV3) throws Exception {
            SalePageList listV3 = (SalePageList)salePageListV3;
            ShoppingCartJson cartJson = ShoppingCartJson.getInstance();
            // Gson returns the stored elements, not copies, so removing from the array below
            // changes jsonObject itself; that is why serializing jsonObject captures the edit.
            JsonObject jsonObject = cartJson.parseJson();
            // Throws if the cached JSON has no Data object or no SoldoutSalePageList array.
            JsonArray soldOutList = jsonObject.get("Data").getAsJsonObject().get("SoldoutSalePageList").getAsJsonArray();
            if(soldOutList != null) {
                int i;
                // walk backwards so removals do not skip entries
                for(i = soldOutList.size() - 1; i >= 0; --i) {
                    JsonObject soldOut = soldOutList.get(i).getAsJsonObject();
                    // Every entry is removed, not only the one for listV3: the loop runs size
                    // times and each call removes one element, so the array always ends empty.
                    soldOutList.remove(soldOut);
                }
            }

            // The trimmed JSON is written back to the singleton before the removal request is
            // built.
            cartJson.shoppingCartJson = ApiUrls.gson.toJson(jsonObject);
            // The item's ids come from listV3, and the shop id from the presenter's static
            // getShopId.
            return TorlaNixApiClient.removeShoppingCartItem(ShoppingCartPresenter.getShopId(), listV3.getSalePageId(), listV3.getSaleProductSKUId(), listV3.getSalePageGroupSeq());
        }
    }
