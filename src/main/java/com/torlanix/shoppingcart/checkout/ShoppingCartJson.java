/*
 * Keeps the latest raw cart response in a shared singleton and offers helpers that parse it and
 * edit the resulting JSON tree. CartRefresher writes shoppingCartJson, and toShoppingCart and
 * parseJson read it back. markShippingSelection and removeMatchingSalePages change a tree the
 * caller passes in, not the stored string.
 */
package com.torlanix.shoppingcart.checkout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.ApiUrls;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.HashMap;

public final class ShoppingCartJson {


    public static final class ShippingMode {
        public static final int ONE = 0x01;
        public static final int TWO = 0x02;
        public static final int THREE = 0x03;


        /**
         * Returns a copy so callers cannot change the shared array.
         */
        public static int[] values() {
            return VALUES.clone();
        }

        private static final int[] VALUES = new int[]{
                ONE, TWO, THREE
        };

        protected ShippingMode() {
        }


    }

    private static ShoppingCartJson instance;

    /**
     * Starts at ShippingMode.ONE and is public, so any caller may change it.
     */
    public int mode = ShippingMode.ONE;

    public String shoppingCartJson;

    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public synchronized static ShoppingCartJson getInstance() {
        if (instance == null) {
            instance = new ShoppingCartJson();
        }
        return instance;
    }

    private ShoppingCartJson() {
    }


    public ShoppingCartV4 toShoppingCart() {
        return ApiUrls.gson.fromJson(shoppingCartJson, ShoppingCartV4.class);
    }

    /**
     * Parses the stored string, keeps only the object under "Data" and serializes that back to
     * text.
     */
    public String toJsonString() {
        JsonObject data = ShoppingCartJson.getData(parseJson());
        return ApiUrls.gson.toJson(data);
    }

    public static JsonObject getData(JsonObject root) {
        return root.get("Data").getAsJsonObject();
    }

    public JsonObject parseJson() {
        return new JsonParser().parse(shoppingCartJson).getAsJsonObject();
    }

    /**
     * Walks CheckoutType.DisplayShippingTypeList[selectedIndex].DeliveryTypeList and sets each
     * entry's IsSelected from the map, looked up by its Id. An Id missing from the map yields
     * null, which is written as JSON null. The chosen group is then also stored under
     * SelectedCheckoutShippingTypeGroup.
     */
    public void markShippingSelection(int selectedIndex, JsonObject data, HashMap<String, Boolean> shippingSelectionType) {
        JsonArray displayShippingTypeList = data.get("CheckoutType")
                .getAsJsonObject().get("DisplayShippingTypeList")
                .getAsJsonArray();

        JsonArray shippingOptionsList = displayShippingTypeList
                .get(selectedIndex).getAsJsonObject()
                .get("DeliveryTypeList").getAsJsonArray();

        for (int index = 0; index < shippingOptionsList.size(); index++) {
            JsonObject shippingOption = shippingOptionsList
                    .get(index).getAsJsonObject();


            String shippingId = shippingOption.get("Id").getAsString();

            shippingOption.addProperty("IsSelected",
                    shippingSelectionType.get(shippingId));

        }

        data.add("SelectedCheckoutShippingTypeGroup", displayShippingTypeList
                .get(selectedIndex));
    }

    /**
     * Removes entries whose SalePageId, SaleProductSKUId and SalePageGroupSeq all equal the
     * item's. A null list is left alone, and each entry must carry those three numeric fields.
     */
    public static void removeMatchingSalePages(JsonArray salePageList,
                                               CartItem salePage) {
        if (salePageList != null) {
            for (int i = 0; i < salePageList.size(); i++) {

                JsonObject spObj = salePageList.get(i).getAsJsonObject();
                int spId = spObj.get("SalePageId").getAsInt();
                int skuId = spObj.get("SaleProductSKUId").getAsInt();
                int seq = spObj.get("SalePageGroupSeq").getAsInt();

                if (spId == salePage.getSalePageId()
                        && skuId == salePage.getSaleProductSkuId()
                        && seq == salePage.getSalePageGroupSeq()) {
                    salePageList.remove(spObj);
                }
            }
        }

    }

}
