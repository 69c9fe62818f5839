package com.torlanix.module.shoppingcart.ui;

import com.google.gson.JsonObject;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.data.ApiUrls;
import com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint.LoyaltyPointContract;

final class LoyaltyPointListener implements LoyaltyPointContract.CheckListener {

    private final CheckSalePageFragment fragment;

    LoyaltyPointListener(final CheckSalePageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Sets LoyaltyPoint.IsUsing in the cached JSON, which the recalculation then sends. This assumes
     * Data holds a LoyaltyPoint object, which renderCart requires before the row is shown.
     */
    @Override
    public void onCheckedChanged(final boolean isChecked) {
        ShoppingCartJson shoppingCartJson = ShoppingCartJson.getInstance();
        JsonObject json = shoppingCartJson.parseJson();
        JsonObject data = json.get("Data").getAsJsonObject().getAsJsonObject("LoyaltyPoint");
        data.addProperty("IsUsing", isChecked);
        shoppingCartJson.shoppingCartJson = ApiUrls.gson.toJson(json);
        fragment.showProgress();
        fragment.fetchCart();
    }
}
