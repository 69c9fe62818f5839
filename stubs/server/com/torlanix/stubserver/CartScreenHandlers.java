package com.torlanix.stubserver;

import static com.torlanix.stubserver.Json.date;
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
 * one), with the cart-level promotion list and the oversea and e-coupon members the screens read
 * (its add-on members come with CartHandlers' cart). Registered before CartHandlers, whose answer
 * it takes and completes.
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

    static Object screenCart(Request r, Object answer, boolean calculated) {
        // CartHandlers answers a calculated cart as JSON text; it goes back in the same form.
        boolean asText = answer instanceof String;
        JsonObject envelope = asText ? CartHandlers.parse((String) answer)
                : answer instanceof JsonObject ? (JsonObject) answer : null;
        if (envelope == null || !"API0001".equals(text(envelope, "ReturnCode"))) {
            return answer;
        }
        JsonObject data = envelope.getAsJsonObject("Data");
        JsonArray groups = data.getAsJsonArray("SalePageGroupList");
        boolean empty = groups.size() == 0 && data.getAsJsonArray("SoldoutSalePageList").size() == 0
                && data.getAsJsonArray("UnReachPurchaseExtraAmountThresholdSalePageList").size() == 0;
        envelope.addProperty("ReturnCode", calculated ? "API5011" : empty ? "API5002" : "API5001");
        envelope.addProperty("Message", empty ? "Your shopping cart is empty." : "");

        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement g : groups) {
            for (JsonElement l : g.getAsJsonObject().getAsJsonArray("SalePageList")) {
                lines.add(l.getAsJsonObject());
            }
        }
        // Discounts as negative amounts, as the cart summary shows them (a row for each below zero); the
        // member tier's promotions (MemberTierPromotionDiscount) have their own row, named after the member's tier.
        data.addProperty("PromotionDiscount", number(data, "SubTotalPayment") - number(data, "TotalPrice") - number(data, "MemberTierPromotionDiscount"));
        JsonObject tier = r.member() == null ? null : MemberHandlers.tier(r, r.member());
        if (tier != null) {
            data.add("CrmMemberTier", obj("PromotionTargetMemberTierId", tier.get("Id").getAsInt(), "CrmShopMemberCardName", text(tier, "Name"), "IsMatch", true));
        }
        List<Integer> reached = reachQty(r, data, lines);
        data.add("PromotionList", promotions(r, lines, reached));
        data.addProperty("TotalSalePageCount", number(data, "TotalQty"));
        eCoupons(r, data, calculated);
        loyaltyPoint(r, data, calculated);
        installments(r, data, lines);
        if (calculated) {
            keepPayType(r, data);
        }
        data.addProperty("HasActiveEcouponCode", false);
        data.addProperty("IsEnableECouponSelect", true);
        data.addProperty("HasCrmShopContract", false);
        data.addProperty("CanOverseaShipping", false);
        data.addProperty("HasOverseaSalePage", false);
        return asText ? envelope.toString() : envelope;
    }

    /**
     * The running reach-quantity promotions of the cart's sale pages (ReachQtyPromotionList): each
     * time the cart holds their count of them, that many (the dearest first) cost the fixed price;
     * the discount, as a negative amount, is taken off the payment. Answers the promotions reached.
     */
    private static List<Integer> reachQty(Request r, JsonObject data, List<JsonObject> lines) {
        JsonArray list = new JsonArray();
        List<Integer> reached = new ArrayList<>();
        double discount = 0;
        for (JsonObject p : CartHandlers.running(r)) {
            if (!"ReachQty".equals(text(p, "ConditionType"))) {
                continue;
            }
            JsonObject c = p.getAsJsonArray("Conditions").get(0).getAsJsonObject();
            JsonArray ids = new JsonArray();
            List<Double> prices = new ArrayList<>();
            double payment = 0;
            for (JsonObject line : lines) {
                if (p.getAsJsonArray("SalePageIds").contains(line.get("SalePageId"))) {
                    ids.add(line.get("SalePageId").getAsLong());
                    for (int i = 0; i < line.get("Qty").getAsInt(); i++) {
                        prices.add(number(line, "Price"));
                    }
                    payment += number(line, "TotalPayment");
                }
            }
            if (prices.isEmpty()) {
                continue;
            }
            prices.sort(java.util.Collections.reverseOrder());
            int times = prices.size() / c.get("TotalQty").getAsInt();
            double off = 0;
            for (int i = 0; i < times * c.get("TotalQty").getAsInt(); i++) {
                off += prices.get(i);
            }
            off = Math.max(0, off - times * number(c, "TotalPrice"));
            discount += off;
            if (times > 0) {
                reached.add(p.get("Id").getAsInt());
            }
            JsonArray conditions = new JsonArray();
            conditions.add(obj("Id", c.get("Id").getAsLong(), "TotalQty", c.get("TotalQty").getAsLong(),
                    "TotalPrice", (long) number(c, "TotalPrice"), "DiscountPrice", off, "DiscountRate", 0,
                    "ReachQtyCount", times, "TotalPayment", payment - off, "IsMatched", times > 0, "SalePageTotalQty", prices.size()));
            list.add(obj("PromotionId", p.get("Id").getAsLong(), "SalePageIdList", ids, "TotalQty", prices.size(),
                    "TotalPayment", payment - off, "CalculatedConditions", conditions));
        }
        data.add("ReachQtyPromotionList", list);
        data.addProperty("ReachQtyPromotionDiscount", -discount);
        // The cart's "to pay" (SummaryViewHolder) is the subtotal payment: the discount comes off it too.
        data.addProperty("SubTotalPayment", number(data, "SubTotalPayment") - discount);
        data.addProperty("TotalPayment", number(data, "TotalPayment") - discount);
        return reached;
    }

    /**
     * The member's taken, unused online coupons as the cart's e-coupon list; a calculated cart
     * keeps the coupon the app chose (SelectedECouponSlaveId in the cart it sent) when the
     * subtotal reaches the coupon's minimum, and takes its discount, within the coupon's cap, off the payment.
     */
    private static void eCoupons(Request r, JsonObject data, boolean calculated) {
        double subtotal = number(data, "SubTotalPayment");
        int chosen = 0;
        if (calculated) {
            JsonObject posted = CartHandlers.parse(r.str("shoppingCart", ""));
            JsonObject sent = posted != null && posted.has("Data") && posted.get("Data").isJsonObject()
                    ? posted.getAsJsonObject("Data") : posted;
            if (sent != null && sent.has("SelectedECouponSlaveId") && !sent.get("SelectedECouponSlaveId").isJsonNull()) {
                chosen = sent.get("SelectedECouponSlaveId").getAsInt();
            }
        }
        JsonArray list = new JsonArray();
        double discount = 0;
        int selected = 0;
        for (JsonObject taken : r.state.coupons(r.owner())) {
            JsonObject c = CouponHandlers.coupon(r, taken.get("ECouponId").getAsInt());
            if (c == null || taken.get("IsUsed").getAsBoolean() || !c.get("IsOnline").getAsBoolean()
                    || CouponHandlers.expired(c)) {
                continue;
            }
            int slave = taken.get("SlaveId").getAsInt();
            boolean achieved = subtotal >= number(c, "MinPrice");
            list.add(obj("Id", slave, "ECouponId", c.get("Id").getAsInt(), "Code", text(taken, "Code"),
                    "TypeDef", text(c, "TypeDef"), "DiscountPrice", number(c, "DiscountPrice"),
                    "ECouponUsingMinPrice", number(c, "MinPrice"), "HasECouponUsingMinPrice", number(c, "MinPrice") > 0,
                    "IsAchieveUsingMinPrice", achieved, "ECouponMaxDiscountLimit", number(c, "MaxDiscount"), "IsOnline", true, "IsOffline", false,
                    "IsTake", true, "IsUsing", slave == chosen, "UsingStartDateTime", date(c.get("UseStart").getAsLong()),
                    "UsingEndDateTime", date(c.get("UseEnd").getAsLong())));
            if (slave == chosen && achieved) {
                selected = slave;
                // Never more than the coupon's cap (MaxDiscount, 1 for none) times the items' total, in whole dollars
                // as the shop's other amounts (rounded down, so never above the cap).
                double cap = java.math.BigDecimal.valueOf(number(c, "MaxDiscount")).multiply(java.math.BigDecimal.valueOf(number(data, "TotalPrice")))
                        .setScale(0, java.math.RoundingMode.DOWN).doubleValue();
                discount = Math.min(Math.min(number(c, "DiscountPrice"), cap), subtotal);
            }
        }
        data.add("ECouponList", list);
        data.addProperty("SelectedECouponSlaveId", selected);
        // The app shows e-coupon discounts as negative amounts.
        data.addProperty("ECouponDiscount", -discount);
        // The cart's "to pay" (SummaryViewHolder) is the subtotal payment: the coupon comes off it too.
        data.addProperty("SubTotalPayment", subtotal - discount);
        data.addProperty("TotalPayment", number(data, "TotalPayment") - discount);
    }

    /**
     * A member's loyalty points (their unexpired balance) as the cart's points row reads them
     * (LoyaltyPoint): each point takes 1 off, up to the subtotal payment; a calculated cart keeps
     * the app's choice (LoyaltyPoint.IsUsing in the cart it sent) and takes the points off.
     */
    private static void loyaltyPoint(Request r, JsonObject data, boolean calculated) {
        JsonObject m = r.member();
        if (m == null) {
            return;
        }
        int points = 0;
        for (JsonObject p : Json.list(m.getAsJsonArray("Points"))) {
            points += p.get("Expire").getAsLong() >= System.currentTimeMillis() ? (int) number(p, "BalancePoint") : 0;
        }
        double subtotal = number(data, "SubTotalPayment");
        int used = (int) Math.min(points, subtotal);
        JsonObject posted = calculated ? CartHandlers.parse(r.str("shoppingCart", "")) : null;
        JsonObject sent = posted != null && posted.has("Data") && posted.get("Data").isJsonObject()
                ? posted.getAsJsonObject("Data") : posted;
        boolean using = used > 0 && sent != null && sent.has("LoyaltyPoint") && sent.get("LoyaltyPoint").isJsonObject()
                && sent.getAsJsonObject("LoyaltyPoint").has("IsUsing") && sent.getAsJsonObject("LoyaltyPoint").get("IsUsing").getAsBoolean();
        data.add("LoyaltyPoint", obj("IsUsing", using, "IsEnableOption", used > 0, "DiscountPrice", used, "Points", used,
                "RuleDescription", "Use " + used + " of your " + points + " points",
                "Prompt", "Each loyalty point takes 1 off this order, up to its subtotal."));
        if (using) {
            data.addProperty("SubTotalPayment", subtotal - used);
            data.addProperty("TotalPayment", number(data, "TotalPayment") - used);
        }
    }

    /**
     * A recalculated cart keeps the pay type the app chose (SelectedCheckoutPayTypeGroup in the
     * cart it sent) while the cart still offers it: the same type, and for installments the same
     * plan.
     */
    private static void keepPayType(Request r, JsonObject data) {
        JsonObject posted = CartHandlers.parse(r.str("shoppingCart", ""));
        JsonObject sent = posted != null && posted.has("Data") && posted.get("Data").isJsonObject()
                ? posted.getAsJsonObject("Data") : posted;
        if (sent == null || !sent.has("SelectedCheckoutPayTypeGroup") || !sent.get("SelectedCheckoutPayTypeGroup").isJsonObject()) {
            return;
        }
        JsonObject chosen = sent.getAsJsonObject("SelectedCheckoutPayTypeGroup");
        for (JsonElement e : data.getAsJsonObject("CheckoutType").getAsJsonArray("DisplayPayTypeList")) {
            JsonObject offered = e.getAsJsonObject();
            if (text(offered, "StatisticsTypeDef").equals(text(chosen, "StatisticsTypeDef"))
                    && installmentId(offered) == installmentId(chosen)) {
                data.add("SelectedCheckoutPayTypeGroup", offered);
                return;
            }
        }
    }

    private static double installmentId(JsonObject payType) {
        return payType.has("InstallmentType") && payType.get("InstallmentType").isJsonObject()
                ? number(payType.getAsJsonObject("InstallmentType"), "Id") : 0;
    }

    /**
     * When a sale page of the cart can be paid in installments (IsInstallment in the shop data),
     * a credit card installment pay type with its plan: 3 interest-free installments with the
     * banks that take them.
     */
    private static void installments(Request r, JsonObject data, List<JsonObject> lines) {
        boolean installment = false;
        for (JsonObject line : lines) {
            JsonObject sp = BrowseHandlers.salePage(r, line.get("SalePageId").getAsInt());
            installment |= sp != null && sp.get("IsInstallment").getAsBoolean();
        }
        if (!installment) {
            return;
        }
        JsonArray banks = new JsonArray();
        for (String bank : new String[] {"First Harbour Bank", "Riverside Commercial Bank", "North Coast Savings"}) {
            banks.add(bank);
        }
        double payment = number(data, "TotalPayment");
        JsonObject plan = obj("Id", 1, "ShopId", r.data.shopId(), "InstallmentId", 1, "InstallmentDef", 3,
                "HasInterest", false, "InstallmentRate", 0, "InstallmentAmountLimit", 0, "BankList", banks,
                "EachInstallmentPrice", Math.ceil(payment / 3), "InterestDisplayName", "0% interest",
                "DisplayName", "3 installments");
        JsonArray types = new JsonArray();
        types.add(obj("PayProfileTypeDef", "CreditCardInstallment", "Name", "Credit card installments",
                "StatisticsTypeDef", "CreditCardInstallment"));
        data.getAsJsonObject("CheckoutType").getAsJsonArray("DisplayPayTypeList").add(obj(
                "DisplayName", "Credit card, 3 installments", "StatisticsTypeDef", "CreditCardInstallment",
                "IsRecommand", false, "PayTypeList", types, "InstallmentType", plan));
    }

    /**
     * The running promotions of the cart's sale pages, with whether the cart meets each one's
     * condition (a line carries the promotion when it does; a reach-quantity one is reached).
     */
    private static JsonArray promotions(Request r, List<JsonObject> lines, List<Integer> reached) {
        Map<Integer, Boolean> matched = new LinkedHashMap<>();
        for (Integer id : reached) {
            matched.put(id, true);
        }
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
            if (!inCart || !CartHandlers.forMember(r, p)) {
                continue;
            }
            int id = p.get("Id").getAsInt();
            list.add(obj("Id", id, "Title", text(p, "Title"), "IsPromotionMatchCondition", matched.containsKey(id),
                    "PromotionTypeTitle", typeTitle(p), "PromotionConditionTitle", text(p, "Detail"),
                    "PromotionDiscountTitle", discountTitle(r, p),
                    "PromotionConditionTypeDef", text(p, "ConditionType"),
                    "PromotionConditionDiscountTypeDef", text(p, "DiscountType"),
                    "PromotionTargetMemberTierList", CartHandlers.tiers(r, p)));
        }
        return list;
    }

    /** The promotion's discount in words (its condition's): an amount or a rate off, a fixed price, its gifts. */
    private static String discountTitle(Request r, JsonObject p) {
        JsonObject c = p.getAsJsonArray("Conditions").get(0).getAsJsonObject();
        String discount = text(p, "DiscountType");
        List<String> gifts = new ArrayList<>();
        for (JsonObject g : Json.list(CartHandlers.freeGifts(r, p))) {
            gifts.add(text(g, "Title"));
        }
        return "DiscountPrice".equals(discount) ? "$" + (int) number(c, "DiscountPrice") + " off"
                : "DiscountRate".equals(discount) ? Math.round((1 - number(c, "DiscountRate")) * 100) + "% off"
                : "FixedPrice".equals(discount) ? c.get("TotalQty").getAsInt() + " for $" + (int) number(c, "TotalPrice")
                : "FreeGift".equals(discount) ? "Free gift: " + String.join(", ", gifts) : "";
    }

    /** The promotion's kind in words, as the app titles a promotion's page (PromotionDetailFragment). */
    private static String typeTitle(JsonObject p) {
        String type = text(p, "ConditionType");
        String discount = text(p, "DiscountType");
        boolean off = "DiscountPrice".equals(discount) || "DiscountRate".equals(discount);
        return type.matches("TotalPrice(V2)?") && off ? "Discount on the order total"
                : type.matches("TotalQty(V2)?") && off ? "Discount on the quantity bought"
                : "ReachQty".equals(type) && "FixedPrice".equals(discount) ? "Fixed price for a set quantity"
                : "TotalPrice".equals(type) && "FreeGift".equals(discount) ? "Free gift with your order" : "Promotion";
    }
}
