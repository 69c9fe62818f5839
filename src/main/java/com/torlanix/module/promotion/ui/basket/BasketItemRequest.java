/*
 * Builds one basket item request with the promotion and shop ids set at construction. toJson
 * serializes only that item with the shared Gson, so the checked flag stays out of the JSON.
 */
package com.torlanix.module.promotion.ui.basket;

import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.promotion.basket.item.BasicBasketItem;

public final class BasketItemRequest {

    public BasicBasketItem item = new BasicBasketItem();

    public boolean checked = false;

    public BasketItemRequest(int promotionId, int shopId)
    {
        item.setPromotionId(promotionId);
        item.setShopId(shopId);
    }

    public final String toJson()
    {
        return ApiUrls.gson.toJson(item);
    }
}
