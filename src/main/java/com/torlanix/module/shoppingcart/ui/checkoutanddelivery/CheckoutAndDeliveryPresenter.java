/*
 * Holds the checkout page's cart as a JSON string inside a ShoppingCartJson and edits it when the
 * user picks a pay type, shipping group or delivery type. Each update method parses the current
 * JSON, adds a Selected entry under the data object and writes the whole tree back to
 * cartManager.shoppingCartJson. A later checkout or loadCart call therefore sends the edited cart.
 * checkout posts that JSON to the pay process and hands the reply to CheckoutSubscriber. loadCart
 * goes through the attached view, so attachActivity must run before it.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.shoppingcart.ui.ShoppingCartView;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;

import java.util.HashMap;

public final class CheckoutAndDeliveryPresenter {
    ShoppingCartView view;
    /**
     * Collects the subscription from each checkout call so that stop can clear them together.
     */
    DisposableHolder apiHelper = new DisposableHolder();
    ShoppingCartJson cartManager;

    public CheckoutAndDeliveryPresenter(ShoppingCartJson cartManager) {
        this.cartManager = cartManager;
    }

    public void attachActivity(ShoppingCartView view) {
        this.view = view;
    }

    public ShoppingCartV4 toShoppingCart() {
        return cartManager.toShoppingCart();
    }

    /**
     * Sends the cart as it stands to the pay process; the result code picks the callback method.
     */
    public void checkout(CheckoutCallback callback) {
        // The JSON is serialised at call time, so every selection written before this call is
        // included in the request.
        apiHelper.add(TorlaNixApiClient.requestPayProcess(cartManager.toJsonString())
                .subscribeWith(new CheckoutSubscriber(this, callback)));
    }

    /**
     * Has the server recalculate the cart from its current JSON.
     */
    public void loadCart(CartLoadCallback callback) {
        // view is only set by attachActivity; if it has not been called, this throws
        // NullPointerException.
        view.loadCart(new CartCallbackAdapter(this, callback));
    }

    public void stop() {
        apiHelper.disposables.clear();
    }

    /**
     * Selects the pay type at this index of the displayed pay type list.
     */
    public void updatePayInputData(int position) {
        JsonObject root = cartManager.parseJson();
        JsonObject data = ShoppingCartJson.getData(root);
        JsonArray payTypes = data.getAsJsonObject("CheckoutType").getAsJsonArray("DisplayPayTypeList");
        // position must lie inside DisplayPayTypeList, or JsonArray.get throws
        // IndexOutOfBoundsException. add replaces any earlier selection stored under the same key.
        data.add("SelectedCheckoutPayTypeGroup", payTypes.get(position));
        // The edit is kept only once the tree is serialised back into the stored string.
        cartManager.shoppingCartJson = ApiUrls.gson.toJson(root);
    }

    /**
     * Selects the shipping group shown at this position; an oversea group is shown as one row per
     * delivery type.
     */
    public void updateShippingInputData(int position) {
        JsonObject root = cartManager.parseJson();
        JsonObject data = ShoppingCartJson.getData(root);
        JsonArray groups = data.getAsJsonObject("CheckoutType").getAsJsonArray("DisplayShippingTypeList");
        // row counts the display rows taken by the groups before group i. Example: for groups [A,
        // Oversea with 3 delivery types, B], position 2 gives A 1 row (2 < 1 is false, so row
        // becomes 1), then Oversea 3 rows (2 < 4 is true), so Oversea is selected. Position 4
        // reaches B.
        int row = 0;
        for (int i = 0; i < groups.size(); i++) {
            JsonObject group = groups.get(i).getAsJsonObject();
            int rows = 1;
            // Every group needs a ShippingProfileTypeDef member; if it is missing, get returns
            // null and getAsString throws.
            if (ShippingType.Oversea.name().equals(group.get("ShippingProfileTypeDef").getAsString())) {
                rows = group.getAsJsonArray("DeliveryTypeList").size();
            }
            if (position < row + rows) {
                data.add("SelectedCheckoutShippingTypeGroup", group);
                break;
            }
            row += rows;
        }
        // If position is past the last row, nothing is selected, but the JSON is still rewritten.
        cartManager.shoppingCartJson = ApiUrls.gson.toJson(root);
    }

    /**
     * Selects the delivery type with this id, and the shipping group that holds it.
     */
    public void updateDeliveryTypeInputData(int deliveryTypeId) {
        JsonObject root = cartManager.parseJson();
        JsonObject data = ShoppingCartJson.getData(root);
        JsonArray groups = data.getAsJsonObject("CheckoutType").getAsJsonArray("DisplayShippingTypeList");
        // Groups are scanned in order, and the first group holding the id wins.
        for (int i = 0; i < groups.size(); i++) {
            JsonArray deliveryTypes = groups.get(i).getAsJsonObject().getAsJsonArray("DeliveryTypeList");
            // Maps each delivery type id in this group to whether it is the chosen one. Duplicate
            // ids collapse to the last value seen.
            HashMap<String, Boolean> selection = new HashMap<>();
            boolean found = false;
            for (int j = 0; j < deliveryTypes.size(); j++) {
                String id = deliveryTypes.get(j).getAsJsonObject().get("Id").getAsString();
                // Ids are compared as strings: 12 matches "12" but not "012".
                boolean selected = id.equals(String.valueOf(deliveryTypeId));
                found |= selected;
                selection.put(id, selected);
            }
            if (found) {
                cartManager.markShippingSelection(i, data, selection);
                break;
            }
        }
        // If no group contains the id, no selection is marked and the JSON is only re-serialised.
        cartManager.shoppingCartJson = ApiUrls.gson.toJson(root);
    }

    public interface CartLoadCallback {
        void onCartLoaded(ShoppingCartV4 cart);
    }

    /**
     * CheckoutSubscriber calls at most one of these per reply, chosen by the reply's ApiCode.
     */
    public interface CheckoutCallback {
        void onCartEmpty();

        void onError(ReturnCode returnCode);

        void onSuccess(ReturnCode returnCode, String statisticTypeDef);

        void onWarning(ReturnCode returnCode, String statisticTypeDef);
    }
}
