/*
 * Runs after a cart item has been moved to favorites. It records the sale page in the fragment's
 * FavoriteStore, posts the string event onTraceItemAddOrRemoveSuccess on the default EventBus, and
 * then removes the item from the cached cart JSON the same way DeleteCallback does. Type 10003
 * edits the groups' SalePageLists and drops groups that become empty. Types 10004, 10007 and 10020
 * edit the list chosen by the item's class. It finishes by registering a cart reload, refreshing
 * the badge count and tracking the favorite-add event.
 */
package com.torlanix.module.shoppingcart.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.shoppingcart.checkout.CartItem;
import com.torlanix.shoppingcart.checkout.FixedCartItem;
import com.torlanix.shoppingcart.checkout.LabeledCartItem;
import com.torlanix.shoppingcart.checkout.SalePageCartItem;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.data.ApiUrls;
import com.torlanix.module.shoppingcart.callback.OnRefreshListener;

import base.res.shared.common.SharedResources;
import de.greenrobot.event.EventBus;

final class FavoriteAddCallback implements OnRefreshListener {

    private final CheckSalePageFragment fragment;
    private final CartItem item;
    private final int itemType;

    FavoriteAddCallback(final CheckSalePageFragment fragment,
                        final CartItem item, final int itemType) {
        super();
        this.fragment = fragment;
        this.item = item;
        this.itemType = itemType;
    }

    @Override
    public void onRefresh() {
        // The favorite is recorded locally before the cart JSON is edited.
        this.fragment.favoriteHelper.addFavorite(this.item.getSalePageId());
        // A plain String is posted, so only EventBus subscribers whose event type accepts a String
        // receive it.
        EventBus.getDefault().post("onTraceItemAddOrRemoveSuccess");
        switch (this.itemType) {
            case 10003:
                ShoppingCartJson shoppingCartJson = ShoppingCartJson.getInstance();
                JsonObject json = shoppingCartJson.parseJson();
                JsonObject data = json.get("Data").getAsJsonObject();
                JsonArray salePageGroupList = data.get("SalePageGroupList").getAsJsonArray();
                if (salePageGroupList != null) {
                    for (int i = 0; i < salePageGroupList.size(); i++) {
                        JsonArray salePageList = salePageGroupList.get(i).getAsJsonObject().getAsJsonArray("SalePageList");
                        ShoppingCartJson.removeMatchingSalePages(salePageList, this.item);
                        if (salePageList.size() == 0) {
                            salePageGroupList.remove(salePageGroupList.get(i).getAsJsonObject());
                        }
                    }
                }
                shoppingCartJson.shoppingCartJson = ApiUrls.gson.toJson(json);
                break;
            case 10004:
            case 10007:
            case 10020:
                ShoppingCartJson shoppingCartJson2 = ShoppingCartJson.getInstance();
                JsonObject json2 = shoppingCartJson2.parseJson();
                JsonArray salePageGroupList2 = null;
                JsonObject data2 = json2.get("Data").getAsJsonObject();
                if (this.item instanceof SalePageCartItem) {
                    salePageGroupList2 = data2.get("SoldoutSalePageList").getAsJsonArray();
                } else if (this.item instanceof LabeledCartItem) {
                    salePageGroupList2 = data2.get("UnMappingCheckoutSalePageList").getAsJsonArray();
                } else if (this.item instanceof FixedCartItem) {
                    salePageGroupList2 = data2.get("UnReachPurchaseExtraAmountThresholdSalePageList").getAsJsonArray();
                }

                // An item of none of the three classes leaves the lists unchanged, while the JSON
                // is still written back and the cart reloaded.
                if (salePageGroupList2 != null) {
                    for (int i2 = 0; i2 < salePageGroupList2.size(); i2++){
                        ShoppingCartJson.removeMatchingSalePages(salePageGroupList2, this.item);
                    }
                }
                shoppingCartJson2.shoppingCartJson = ApiUrls.gson.toJson(json2);
                break;
            default:
                break;
        }

        // These run for every itemType, so the screen and the badge refresh after each favorite
        // move.
        this.fragment.refreshCart();
        this.fragment.loadCartCount();
        AnalyticsTracker.trackEvent(this.fragment.getString(AppResources.string.ga_data_category_favorite_shoppingcart),
            this.fragment.getString(SharedResources.string.ga_data_action_favorite_add_trace),
            String.valueOf(this.item.getSalePageId()));

    }
}
