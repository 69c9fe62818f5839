package com.torlanix.stubserver;

import static com.torlanix.stubserver.Json.number;
import static com.torlanix.stubserver.Json.obj;
import static com.torlanix.stubserver.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart as the app's cart screens read it (CheckSalePageFragment, the checkout and delivery
 * presenter, the reach-quantity page): the cart CartHandlers calculates, under the cart return
 * codes those screens switch on (API5001 a cart, API5002 an empty cart, API5011 a recalculated
 * one), with the cart-level promotion list and the oversea, e-coupon and buy-extra members the
 * screens read. Registered before CartHandlers, whose answer it takes and completes.
 */
public final class CartScreenHandlers implements ShopServer.Handlers {

    @Override
    public void register(ShopServer.Routes routes) {
        routes.get("/webapi/ShoppingCartV4/GetShoppingCart", r -> screenCart(r, next(r), false));
        routes.post("/webapi/ShoppingCartV4/Calculate", r -> screenCart(r, next(r), true));
    }

    /** The answer of the route after this one for the same request (CartHandlers'). */
    private static Object next(Request r) throws Exception {
        boolean passedMine = false;
        for (ShopServer.Route route : r.server.routes.list) {
            if (!route.pattern.matcher(r.path).matches()
                    || (route.method != null && !route.method.equalsIgnoreCase(r.method))) {
                continue;
            }
            if (passedMine) {
                return route.handler.handle(r);
            }
            passedMine = true;
        }
        return null;
    }

    private static Object screenCart(Request r, Object answer, boolean calculated) {
        // CartHandlers answers a calculated cart as JSON text; it goes back in the same form.
        boolean asText = answer instanceof String;
        JsonObject envelope = asText ? CartHandlers.parse((String) answer)
                : answer instanceof JsonObject ? (JsonObject) answer : null;
        if (envelope == null || !"API0001".equals(text(envelope, "ReturnCode"))) {
            return answer;
        }
        JsonObject data = envelope.getAsJsonObject("Data");
        JsonArray groups = data.getAsJsonArray("SalePageGroupList");
        boolean empty = groups.size() == 0 && data.getAsJsonArray("SoldoutSalePageList").size() == 0;
        envelope.addProperty("ReturnCode", calculated ? "API5011" : empty ? "API5002" : "API5001");
        envelope.addProperty("Message", empty ? "Your shopping cart is empty." : "");

        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement g : groups) {
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("SalePageList")) {
                lines.add(l.getAsJsonObject());
            }
        }
        data.add("PromotionList", promotions(r, lines));
        data.add("ReachQtyPromotionList", new JsonArray());
        data.addProperty("TotalSalePageCount", number(data, "TotalQty"));
        data.addProperty("PromotionDiscount", number(data, "TotalPrice") - number(data, "SubTotalPayment"));
        data.addProperty("ReachQtyPromotionDiscount", 0);
        data.addProperty("ECouponDiscount", 0);
        data.addProperty("SelectedECouponSlaveId", 0);
        data.addProperty("HasActiveEcouponCode", false);
        data.addProperty("IsEnableECouponSelect", true);
        data.addProperty("HasCrmShopContract", false);
        data.addProperty("UnReachPurchaseExtraAmount", 0);
        data.add("UnReachPurchaseExtraAmountThresholdSalePageList", new JsonArray());
        data.addProperty("CanOverseaShipping", false);
        data.addProperty("HasOverseaSalePage", false);
        return asText ? envelope.toString() : envelope;
    }

    /**
     * The running promotions of the cart's sale pages, with whether the cart meets each one's
     * condition (a line carries the promotion when it does).
     */
    private static JsonArray promotions(Request r, List<JsonObject> lines) {
        Map<Integer, Boolean> matched = new LinkedHashMap<>();
        for (JsonObject line : lines) {
            for (JsonElement p : line.getAsJsonArray("PromotionList")) {
                matched.put(p.getAsJsonObject().get("PromotionId").getAsInt(), true);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : CartHandlers.running(r)) {
            boolean inCart = false;
            for (JsonObject line : lines) {
                inCart |= p.getAsJsonArray("SalePageIds").contains(line.get("SalePageId"));
            }
            if (!inCart) {
                continue;
            }
            int id = p.get("Id").getAsInt();
            list.add(obj("Id", id, "Title", text(p, "Title"), "IsPromotionMatchCondition", matched.containsKey(id),
                    "PromotionTypeTitle", text(p, "ConditionType"), "PromotionConditionTitle", text(p, "Detail"),
                    "PromotionDiscountTitle", text(p, "Title"),
                    "PromotionConditionTypeDef", text(p, "ConditionType"),
                    "PromotionConditionDiscountTypeDef", text(p, "DiscountType")));
        }
        return list;
    }
}
