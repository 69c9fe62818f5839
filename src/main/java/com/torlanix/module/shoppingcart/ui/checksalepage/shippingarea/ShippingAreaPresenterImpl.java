/*
 * Presenter for the shipping area picker: attachView pushes the cart's area list and selected area
 * into the view, and selectArea records a choice in the cart's raw JSON before telling the
 * listener.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.ShippingArea;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

public final class ShippingAreaPresenterImpl implements ShippingAreaContract.Presenter {
    private final ShoppingCartJson api;
    private final ShoppingCartData cartData;
    private final ShippingAreaContract.Listener listener;
    public ShippingAreaContract.View2 view;

    public ShippingAreaPresenterImpl(ShoppingCartJson shoppingCartJson, ShoppingCartData shoppingCartData, ShippingAreaContract.Listener listener) {
        this.api = shoppingCartJson;
        this.cartData = shoppingCartData;
        this.listener = listener;
    }

    @Override // com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea.ShippingAreaContract.Presenter
    public final void attachView(ShippingAreaContract.View2 view) {
        this.view = view;
        view.setAreaList(this.cartData.getShippingAreaList());
        view.setSelectedArea(this.cartData.getSelectedShippingArea());
    }

    @Override // com.torlanix.module.shoppingcart.ui.checksalepage.shippingarea.ShippingAreaContract.Presenter
    public final void selectArea(ShippingArea area) {
        ShoppingCartJson shoppingCartJson = this.api;
        JsonObject parseJson = shoppingCartJson.parseJson();
        // Assumes the JSON has a Data object holding a ShippingAreaList array whose items each
        // carry a numeric Id; if a key is missing, the chained calls throw.
        JsonObject asJsonObject = parseJson.get("Data").getAsJsonObject();
        JsonArray asJsonArray = asJsonObject.get("ShippingAreaList").getAsJsonArray();
        JsonObject jsonObject = null;
        for (int i = 0; i < asJsonArray.size(); i++) {
            JsonObject item = asJsonArray.get(i).getAsJsonObject();
            Long id = area.getId();
            // A null area id compares as -1, so it matches only an entry whose Id is -1. Example:
            // area id 7 against Ids [3, 7] picks the second item and stops the loop.
            if (item.get("Id").getAsLong() == (id != null ? id.longValue() : -1L)) {
                jsonObject = item;
                break;
            }
        }
        // With no match, SelectedShippingArea is left as it was, but the JSON is still
        // reserialized and the listener is still notified.
        if (jsonObject != null) {
            asJsonObject.add("SelectedShippingArea", jsonObject);
        }
        // Writes the edited tree back as the cart's JSON string; cartData itself is not changed
        // here.
        shoppingCartJson.shoppingCartJson = ApiUrls.gson.toJson(parseJson);
        this.listener.onAreaSelected(area);
    }
}
