package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.torlanix.stubserver.BrowseHandlers.salePage;
import static com.torlanix.stubserver.BrowseHandlers.salePageShort;
import static com.torlanix.stubserver.BrowseHandlers.sku;
import static com.torlanix.stubserver.BrowseHandlers.url;
import static com.torlanix.stubserver.Json.array;
import static com.torlanix.stubserver.Json.date;
import static com.torlanix.stubserver.Json.fail;
import static com.torlanix.stubserver.Json.number;
import static com.torlanix.stubserver.Json.obj;
import static com.torlanix.stubserver.Json.ok;
import static com.torlanix.stubserver.Json.page;
import static com.torlanix.stubserver.Json.text;
import static com.torlanix.stubserver.StartupHandlers.isShop;

/**
 * The cart (kept per member or device), its calculation with the shop's promotions and shipping
 * fees, the pay request, and the promotion list and detail pages.
 */
final class CartHandlers implements ShopServer.Handlers {

    @Override
    public void register(ShopServer.Routes routes) {
        registerPromotions(routes);
        registerShipping(routes);

        routes.post("/webapi/ShoppingCartV4/InsertItem", r -> {
            JsonObject sku = sku(r, r.integer("saleProductSKUId"));
            if (sku == null || sku.get("SalePageId").getAsInt() != r.integer("salePageId")) {
                return fail("API0002", "This item is no longer sold.");
            }
            int qty = r.integer("qty", 1);
            if (qty <= 0) {
                return fail("API0002", "Choose a quantity.");
            }
            Map<Long, JsonObject> cart = r.state.cart(r.owner());
            synchronized (r.state) {
                JsonObject line = cart.get(sku.get("SaleProductSKUId").getAsLong());
                int inCart = line == null ? 0 : line.get("Qty").getAsInt();
                int stock = sku.get("Qty").getAsInt();
                if (stock == 0) {
                    return fail("API0002", "Sold out.");
                }
                if (inCart + qty > stock) {
                    return fail("API0002", "Only " + stock + " left.");
                }
                if (line == null) {
                    line = obj("SalePageId", sku.get("SalePageId").getAsInt(), "SaleProductSKUId", sku.get("SaleProductSKUId").getAsInt(), "Qty", 0);
                    cart.put(sku.get("SaleProductSKUId").getAsLong(), line);
                }
                line.addProperty("Qty", inCart + qty);
            }
            // API5101: added to the cart (the code the app's add-to-cart callers take as success).
            return Json.envelope("API5101", String.valueOf(count(r)), "");
        });

        routes.post("/webapi/ShoppingCartV2/GetCount", r -> String.valueOf(count(r)));

        routes.get("/webapi/ShoppingCartV4/GetShoppingCart", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            return cart(r, lines(r), null);
        });

        // The cart the app sends back (its ShoppingCartV4 JSON, with the shipping type it chose),
        // calculated again.
        routes.post("/webapi/ShoppingCartV4/Calculate", r -> {
            JsonObject posted = parse(r.str("shoppingCart", ""));
            if (posted == null) {
                return fail("API0009", "shoppingCart is not a cart");
            }
            JsonObject data = posted.has("Data") && posted.get("Data").isJsonObject() ? posted.getAsJsonObject("Data") : posted;
            List<JsonObject> lines = new ArrayList<>();
            // The groups' lines and the add-on lines listed apart (under their threshold).
            List<JsonArray> lists = new ArrayList<>();
            if (data.has("SalePageGroupList") && data.get("SalePageGroupList").isJsonArray()) {
                for (JsonObject g : Json.list(data.getAsJsonArray("SalePageGroupList"))) {
                    if (g.has("SalePageList") && g.get("SalePageList").isJsonArray()) {
                        lists.add(g.getAsJsonArray("SalePageList"));
                    }
                }
            }
            if (data.has("UnReachPurchaseExtraAmountThresholdSalePageList") && data.get("UnReachPurchaseExtraAmountThresholdSalePageList").isJsonArray()) {
                lists.add(data.getAsJsonArray("UnReachPurchaseExtraAmountThresholdSalePageList"));
            }
            for (JsonArray list : lists) {
                for (JsonObject l : Json.list(list)) {
                    if (number(l, "SaleProductSKUId") > 0 && number(l, "Qty") > 0) {
                        lines.add(obj("SalePageId", (int) number(l, "SalePageId"), "SaleProductSKUId", (int) number(l, "SaleProductSKUId"),
                                "Qty", (int) number(l, "Qty")));
                    }
                }
            }
            JsonObject shipping = null;
            if (data.has("SelectedCheckoutShippingTypeGroup") && data.get("SelectedCheckoutShippingTypeGroup").isJsonObject()) {
                shipping = data.getAsJsonObject("SelectedCheckoutShippingTypeGroup");
            }
            return cart(r, lines, shipping).toString();
        });

        // qty: the JSON of one ShoppingCartUpdateQtyValue or a list of them.
        routes.post("/webapi/ShoppingCartV3/UpdateShoppingCartQty", r -> {
            JsonElement e;
            try {
                e = JsonParser.parseString(r.str("qty", ""));
            } catch (RuntimeException ex) {
                return fail("API0009", "qty is not JSON");
            }
            List<JsonObject> changes = e.isJsonArray() ? Json.list(e.getAsJsonArray()) : new ArrayList<JsonObject>();
            if (e.isJsonObject()) {
                changes.add(e.getAsJsonObject());
            }
            Map<Long, JsonObject> cart = r.state.cart(r.owner());
            synchronized (r.state) {
                for (JsonObject c : changes) {
                    long skuId = c.get("SaleProductSKUId").getAsLong();
                    JsonObject line = cart.get(skuId);
                    JsonObject sku = sku(r, skuId);
                    if (line == null || sku == null) {
                        return fail("API0002", "This item is not in the cart.");
                    }
                    int qty = c.get("Qty").getAsInt();
                    if (qty > sku.get("Qty").getAsInt()) {
                        return fail("API0002", "Only " + sku.get("Qty").getAsInt() + " left.");
                    }
                    if (qty <= 0) {
                        cart.remove(skuId);
                    } else {
                        line.addProperty("Qty", qty);
                    }
                }
            }
            return ok(String.valueOf(count(r)));
        });

        routes.post("/webapi/ShoppingCartV2/RemoveItem", r -> {
            Map<Long, JsonObject> cart = r.state.cart(r.owner());
            JsonObject removed;
            synchronized (r.state) {
                removed = cart.remove((long) r.integer("saleProductSKUId"));
            }
            return (removed == null ? fail("API0002", "This item is not in the cart.") : ok(String.valueOf(count(r)))).toString();
        });

        // Places the order of the cart sent, as the app showed it, and answers the pay page's URL on this server.
        routes.post("/webapi/PayV2/RequestPayProcessUrlV2", r -> {
            JsonObject posted = parse(r.str("shoppingCart", ""));
            if (posted == null) {
                return fail("API0009", "shoppingCart is not a cart");
            }
            String order = "TG" + System.currentTimeMillis();
            // The shipping type chosen in the cart sent, as Calculate takes it; its reach-quantity,
            // e-coupon and points discounts as the cart screen takes them (CartScreenHandlers).
            JsonObject sent = posted.has("Data") && posted.get("Data").isJsonObject() ? posted.getAsJsonObject("Data") : posted;
            JsonObject shipping = sent.has("SelectedCheckoutShippingTypeGroup") && sent.get("SelectedCheckoutShippingTypeGroup").isJsonObject()
                    ? sent.getAsJsonObject("SelectedCheckoutShippingTypeGroup") : null;
            JsonObject calculated = ((JsonObject) CartScreenHandlers.screenCart(r, cart(r, lines(r), shipping), true)).getAsJsonObject("Data");
            // The lines sent that can no longer be placed as sent (sold out, or fewer left), and a total
            // other than the one the app showed: nothing is placed; the app shows why and refreshes the cart (API0007).
            List<String> changed = new ArrayList<>();
            for (JsonObject l : linesOf(sent)) {
                boolean placed = false;
                for (JsonObject c : linesOf(calculated)) {
                    placed |= number(c, "SaleProductSKUId") == number(l, "SaleProductSKUId") && number(c, "Qty") == number(l, "Qty");
                }
                if (!placed) {
                    JsonObject sku = sku(r, (long) number(l, "SaleProductSKUId"));
                    int left = sku == null ? 0 : sku.get("Qty").getAsInt();
                    changed.add(text(l, "Title") + " (" + text(l, "SKUPropertyDisplay") + ")" + (left == 0 ? " has sold out" : ": only " + left + " left"));
                }
            }
            if (!changed.isEmpty() || number(sent, "TotalPayment") != number(calculated, "TotalPayment")) {
                return fail("API0007", (changed.isEmpty() ? "" : String.join(", ", changed) + ": ") + "your order now comes to $"
                        + number(calculated, "TotalPayment") + " instead of $" + number(sent, "TotalPayment") + ". Check your cart, then check out again.");
            }
            if (calculated.get("TotalQty").getAsInt() == 0) {
                return fail("API0002", "The cart is empty.");
            }
            synchronized (r.state) {
                r.state.orders(r.owner()).add(obj("Id", order, "Time", System.currentTimeMillis(),
                        "Total", number(calculated, "TotalPayment"), "Qty", calculated.get("TotalQty").getAsInt(), "Status", "WaitingToShipping"));
                // The lines ordered leave the cart; those not in the order (add-ons listed apart under their threshold, sold out) stay.
                for (JsonElement g : calculated.getAsJsonArray("SalePageGroupList")) {
                    for (JsonElement l : g.getAsJsonObject().getAsJsonArray("SalePageList")) {
                        r.state.cart(r.owner()).remove(l.getAsJsonObject().get("SaleProductSKUId").getAsLong());
                    }
                }
                // The order uses its e-coupon and its points (from those that expire first).
                for (JsonObject t : r.state.coupons(r.owner())) {
                    if (t.get("SlaveId").getAsInt() == calculated.get("SelectedECouponSlaveId").getAsInt()) {
                        t.addProperty("IsUsed", true);
                        t.addProperty("UseTime", System.currentTimeMillis());
                        t.addProperty("UsingSource", "AndroidApp");
                    }
                }
                JsonObject points = calculated.getAsJsonObject("LoyaltyPoint");
                if (points != null && points.get("IsUsing").getAsBoolean()) {
                    double rest = number(points, "Points");
                    List<JsonObject> held = Json.list(r.member().getAsJsonArray("Points"));
                    held.sort(Json.byNumber("Expire"));
                    for (JsonObject p : held) {
                        double use = p.get("Expire").getAsLong() >= System.currentTimeMillis() ? Math.min(rest, number(p, "BalancePoint")) : 0;
                        p.addProperty("BalancePoint", number(p, "BalancePoint") - use);
                        rest -= use;
                    }
                    r.member().getAsJsonArray("Transactions").add(obj("Code", "U" + System.currentTimeMillis(), "Date", System.currentTimeMillis(),
                            "Points", -number(points, "Points"), "OccurType", "Order", "DisplayForOccurType", "Points used",
                            "DisplayForOrderId", order, "DisplayForOccurInfo", "Order " + order));
                }
            }
            return ok("http://" + r.server.hostAndPort() + "/Pay/PayProcess?orderId=" + order);
        });

        // CdnService.getPromotionList(shopId, categoryId): the promotions running now, of the
        // category (0 for all).
        routes.get("/webapi/Promotion/GetPromotionList/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            int category = r.integer("categoryId", 0);
            JsonArray list = new JsonArray();
            for (JsonObject p : running(r)) {
                if (category == 0 || p.get("CategoryId").getAsInt() == category) {
                    list.add(promotion(r, p));
                }
            }
            return ok(list);
        });

        routes.get("/webapi/Promotion/GetDetail", r -> {
            JsonObject p = Json.byId(r.data.list("promotions", "promotions"), "Id", r.integer("Id"));
            if (p == null) {
                return fail("API0003", "no promotion " + r.str("Id"));
            }
            List<JsonElement> targets = new ArrayList<>();
            List<JsonObject> pages = new ArrayList<>();
            for (JsonElement id : p.getAsJsonArray("SalePageIds")) {
                JsonObject sp = salePage(r, id.getAsInt());
                if (sp != null) {
                    pages.add(sp);
                }
            }
            for (JsonObject sp : page(pages, r.integer("startIndex", 0), r.integer("maxCount", 0))) {
                targets.add(salePageShort(r, sp));
            }
            // The promotion's sale pages under its category (the detail of a discount lists them so).
            JsonArray categories = new JsonArray();
            JsonObject category = BrowseHandlers.category(r, p.has("CategoryId") ? p.get("CategoryId").getAsInt() : 0);
            if (category != null && !targets.isEmpty()) {
                categories.add(obj("name", text(category, "Name"), "count", pages.size(),
                        "parentCategoryId", category.get("CategoryId").getAsInt(), "parentCategoryText", text(category, "Name"),
                        "displayCategoryText", text(category, "Name"), "listmode", "s", "statusdef", "Normal",
                        "data", array(targets)));
            }
            return obj("PromotionDetail", promotion(r, p), "TargetSalePageList", array(targets),
                    "ShopCategorySalePageList", categories);
        });
    }

    /** The promotion pages of the promotion part (CdnService and WebApiService). */
    static void registerPromotions(ShopServer.Routes routes) {
        // CdnService.getShopPromotionDiscountList(shopId, keyword, page, pageSize, sortType) and
        // WebApiService's (OrderBy, StartIndex, MaxCount): running promotions, newest or ending first.
        ShopServer.Handler discounts = r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            // The promotion list screens send the list (Newest, ComingToEnd) as keyword, the
            // promotion type (All or a condition type) as sortType and the count they hold as page.
            String kind = r.str("keyword", r.str("OrderBy", "Newest"));
            String type = r.str("sortType", "All");
            List<JsonObject> found = Json.filter(running(r), p -> "All".equalsIgnoreCase(type) || text(p, "ConditionType").equalsIgnoreCase(type));
            found.sort("ComingToEnd".equalsIgnoreCase(kind) ? Json.byNumber("End") : Json.byNumber("Start").reversed());
            int size = r.integer("pageSize", r.integer("MaxCount", 20));
            int start = r.str("page") != null ? r.integer("page") : r.integer("StartIndex", 0);
            JsonArray list = new JsonArray();
            for (JsonObject p : page(found, start, size)) {
                list.add(discount(r, p));
            }
            return ok(obj("PromotionCount", found.size(), "PromotionList", list));
        };
        routes.get("/webapi/Promotion/GetShopPromotionDiscountList/{shopId}", discounts);
        routes.get("/WebAPI/PromotionV2/GetList/{shopId}", discounts);

        // The promotions for members of a tier (the path's memberCardId): those for all and those
        // for that tier, each listing that tier.
        routes.get("/WebAPI/PromotionV2/GetListForCrmMemberTier/{shopId}/{memberCardId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonObject tier = Json.byId(r.data.list("members", "tiers"), "Id", r.integer("memberCardId"));
            JsonArray tiers = new JsonArray();
            if (tier != null) {
                tiers.add(obj("PromotionTargetMemberTierId", tier.get("Id").getAsInt(),
                        "CrmShopMemberCardName", text(tier, "Name"), "IsMatch", true));
            }
            JsonArray list = new JsonArray();
            for (JsonObject p : running(r)) {
                if (p.has("TierIds") && !p.getAsJsonArray("TierIds").contains(new com.google.gson.JsonPrimitive(r.integer("memberCardId")))) {
                    continue; // for other tiers
                }
                JsonObject d = discount(r, p);
                d.add("PromotionTargetMemberTierList", tiers);
                list.add(d);
            }
            return ok(obj("PromotionCount", list.size(), "PromotionList", list));
        });

        routes.get("/webapi/Promotion/GetPromotionDetailV2/{promotionId}", r -> {
            JsonObject p = Json.byId(r.data.list("promotions", "promotions"), "Id", r.integer("promotionId"));
            if (p == null) {
                return fail("API0003", "no promotion " + r.str("promotionId"));
            }
            JsonArray conditions = new JsonArray();
            for (JsonObject c : Json.list(p.getAsJsonArray("Conditions"))) {
                conditions.add(obj("TotalQty", c.get("TotalQty").getAsInt(), "TotalPrice", (int) number(c, "TotalPrice"),
                        "DiscountPrice", (int) number(c, "DiscountPrice"), "DiscountRate", number(c, "DiscountRate")));
            }
            JsonArray categories = new JsonArray();
            for (JsonObject c : r.data.list("categories", "categories")) {
                int n = 0;
                for (JsonElement id : p.getAsJsonArray("SalePageIds")) {
                    JsonObject sp = salePage(r, id.getAsInt());
                    n += sp != null && BrowseHandlers.inCategory(sp, c.get("CategoryId").getAsInt()) ? 1 : 0;
                }
                if (n > 0) {
                    categories.add(obj("CategoryId", c.get("CategoryId").getAsInt(), "Name", text(c, "Name"), "Sort", c.get("Sort").getAsInt(),
                            "Count", n, "IsParent", false, "ChildList", new JsonArray()));
                }
            }
            long now = System.currentTimeMillis();
            return ok(obj("PromotionId", p.get("Id").getAsInt(), "Name", text(p, "Title"), "Description", text(p, "Detail"),
                    "TypeDef", text(p, "ConditionType"), "DiscountTypeDef", text(p, "DiscountType"),
                    "StartDateTime", date(p.get("Start").getAsLong()), "EndDateTime", date(p.get("End").getAsLong()),
                    "TargetTypeDef", "SalePage", "PromotionImageUrl", url(r, "/images/promotion" + p.get("Id").getAsInt() + ".png"),
                    "HasExcludedSalePage", false, "TotalSalePageCountForAllCategory", p.getAsJsonArray("SalePageIds").size(),
                    "ConditionList", conditions, "CategoryList", categories, "HasPromotionImage", true,
                    "IsRegular", p.get("Start").getAsLong() <= now && now <= p.get("End").getAsLong(),
                    "PromotionTargetMemberTierList", tiers(r, p)));
        });

        // CdnService.getPromoteSalePageList(shopId, promotionId, pageIndex, type, pageSize): its callers
        // hand it (promotion, category, page), so "pageIndex" is the category (0 for all) and "type"
        // the page.
        routes.get("/webapi/Promotion/GetPromoteSalePageList/{shopId}", r -> {
            JsonObject p = Json.byId(r.data.list("promotions", "promotions"), "Id", r.integer("promotionId"));
            if (!isShop(r) || p == null) {
                return fail("API0003", "no promotion " + r.str("promotionId"));
            }
            List<JsonObject> pages = new ArrayList<>();
            for (JsonElement id : p.getAsJsonArray("SalePageIds")) {
                JsonObject sp = salePage(r, id.getAsInt());
                int category = r.integer("pageIndex", 0);
                if (sp != null && (category == 0 || BrowseHandlers.inCategory(sp, category))) {
                    pages.add(sp);
                }
            }
            int size = r.integer("pageSize", 20);
            JsonArray list = new JsonArray();
            for (JsonObject sp : page(pages, r.integer("type", 0) * size, size)) {
                list.add(obj("SalePageId", sp.get("SalePageId").getAsInt(), "Title", text(sp, "Title"),
                        "SalePageImageUrl", url(r, text(sp, "PicUrl")), "Price", number(sp, "Price"),
                        "SuggestPrice", number(sp, "SuggestPrice"), "IsSoldOut", BrowseHandlers.soldOut(sp)));
            }
            return ok(obj("SalePageList", list));
        });

        // CdnService.getBuyExtra / getThresholdBuyExtra: each list's sale pages from its own data
        // (buyExtra; thresholdBuyExtra, the add-on items), the threshold list with its amount, enabled
        // once the rest of the cart (its lines other than add-ons) reaches it (the cart tells what is missing).
        ShopServer.Handler buyExtra = r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            boolean threshold = r.path.toLowerCase().contains("threshold");
            JsonObject extra = r.data.object("shop", threshold ? "thresholdBuyExtra" : "buyExtra");
            double total = restTotal(r, lines(r));
            boolean enabled = !threshold || total >= number(extra, "AmountThreshold");
            JsonArray list = new JsonArray();
            for (JsonElement id : extra.getAsJsonArray("SalePageIds")) {
                JsonObject sp = salePage(r, id.getAsInt());
                if (sp != null && !BrowseHandlers.soldOut(sp)) {
                    list.add(obj("Id", sp.get("SalePageId").getAsInt(), "Title", text(sp, "Title"), "Price", number(sp, "Price"),
                            "SuggestPrice", number(sp, "SuggestPrice"), "PicUrl", url(r, text(sp, "PicUrl")),
                            "SellingStartDateTime", date(sp.get("SellingStart").getAsLong()), "UpdatedDateTime", date(sp.get("SellingStart").getAsLong()),
                            "SalePageKindDef", "Normal", "ShopId", r.data.shopId(), "Code", ""));
                }
            }
            return ok(obj("Title", text(extra, "Title"), "SalePageList", list,
                    "AmountThreshold", threshold ? number(extra, "AmountThreshold") : 0, "Enabled", enabled));
        };
        routes.get("/webapi/ShoppingCart/GetBuyExtra/{shopId}", buyExtra);
        routes.get("/webapi/ShoppingCart/GetThresholdBuyExtra/{shopId}", buyExtra);
    }

    /** The cart part's other WebApiService calls: shipping notices and the promotion basket. */
    static void registerShipping(ShopServer.Routes routes) {
        // The shop's shipping types, each with its notice (free over an amount, or its fee).
        routes.get("/webapi/Shop/GetShopShippingDetailList/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject t : shippingProfiles(r)) {
                JsonArray text = new JsonArray();
                text.add(number(t, "FreeOver") > 0 ? "Free " + text(t, "Name").toLowerCase() + " over " + (int) number(t, "FreeOver")
                        : number(t, "Fee") > 0 ? text(t, "Name") + " " + (int) number(t, "Fee") : text(t, "Name") + ", free");
                list.add(obj("ShippingProfileTypeDef", text(t, "Key"), "DisplayText", text, "ColorCode", "#2E7D32",
                        "DisplayEndDateTime", date(1830000000000L)));
            }
            return ok(list);
        });

        // promotionDetailDiscount: {PromotionId, SalePageList: [{SalePageId, SaleProductSKUId, Qty}]},
        // the basket of one promotion, with its discount when the condition is met.
        routes.post("/WebAPI/PromotionV2/Calculate", r -> {
            JsonObject basket = parse(r.str("promotionDetailDiscount", ""));
            if (basket == null || !basket.has("PromotionId")) {
                return fail("API0009", "promotionDetailDiscount is not a basket");
            }
            JsonObject p = Json.byId(r.data.list("promotions", "promotions"), "Id", basket.get("PromotionId").getAsInt());
            if (p == null) {
                return fail("API0003", "no promotion " + basket.get("PromotionId"));
            }
            JsonObject c = p.getAsJsonArray("Conditions").get(0).getAsJsonObject();
            int qty = 0;
            double price = 0;
            JsonArray lines = new JsonArray();
            if (basket.has("SalePageList")) {
                for (JsonObject l : Json.list(basket.getAsJsonArray("SalePageList"))) {
                    JsonObject sku = sku(r, l.get("SaleProductSKUId").getAsLong());
                    if (sku == null || !p.getAsJsonArray("SalePageIds").contains(sku.get("SalePageId"))) {
                        continue;
                    }
                    int q = l.get("Qty").getAsInt();
                    qty += q;
                    price += number(sku, "Price") * q;
                    lines.add(obj("SalePageId", sku.get("SalePageId").getAsLong(), "SaleProductSKUId", sku.get("SaleProductSKUId").getAsLong(),
                            "Qty", q, "Price", number(sku, "Price")));
                }
            }
            boolean byQty = "TotalQty".equals(text(p, "ConditionType"));
            boolean met = byQty ? qty >= c.get("TotalQty").getAsInt() && qty > 0 : price >= number(c, "TotalPrice") && price > 0;
            double off = !met ? 0 : "DiscountRate".equals(text(p, "DiscountType")) ? Math.round(price * (1 - number(c, "DiscountRate"))) : number(c, "DiscountPrice");
            String need = byQty ? (c.get("TotalQty").getAsInt() - qty) + " more" : (int) (number(c, "TotalPrice") - price) + " more to spend";
            return ok(obj("PromotionId", p.get("Id").getAsInt(), "ShopId", r.data.shopId(), "SalePageList", lines,
                    "TotalQty", qty, "TotalPrice", price, "PromotionDiscount", off,
                    "PromotionConditionTitle", text(p, "Title"), "PromotionDiscountTitle", met ? "You save " + (int) off : "",
                    "RecommandConditionTitle", met ? "" : need));
        });
    }

    /** The shop's shipping types, the first of each key (the others are its other delivery types in the cart). */
    static List<JsonObject> shippingProfiles(Request r) {
        Map<String, JsonObject> first = new LinkedHashMap<>();
        for (JsonObject t : r.data.list("shop", "shippingTypes")) {
            first.putIfAbsent(text(t, "Key"), t);
        }
        return new ArrayList<>(first.values());
    }

    /**
     * The member tiers a promotion is for (TierIds in the data), in the app's PromotionTargetMemberTierList form:
     * the tier of the member asking matches.
     */
    static JsonArray tiers(Request r, JsonObject p) {
        JsonObject mine = r.member() == null ? null : MemberHandlers.tier(r, r.member());
        JsonArray tiers = new JsonArray();
        if (p.has("TierIds")) {
            for (JsonElement id : p.getAsJsonArray("TierIds")) {
                JsonObject tier = Json.byId(r.data.list("members", "tiers"), "Id", id.getAsInt());
                tiers.add(obj("PromotionTargetMemberTierId", tier.get("Id").getAsInt(), "CrmShopMemberCardName", text(tier, "Name"),
                        "IsMatch", mine != null && mine.get("Id").equals(tier.get("Id"))));
            }
        }
        return tiers;
    }

    /** Whether the promotion is for the member asking: one for all, or one for the member's tier. */
    static boolean forMember(Request r, JsonObject p) {
        boolean match = !p.has("TierIds");
        for (JsonObject t : Json.list(tiers(r, p))) {
            match |= t.get("IsMatch").getAsBoolean();
        }
        return match;
    }

    static JsonObject discount(Request r, JsonObject p) {
        JsonArray pages = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("SalePageIds")) {
            JsonObject sp = salePage(r, id.getAsInt());
            if (sp != null) {
                pages.add(obj("SalePageId", sp.get("SalePageId").getAsInt(), "SalePageImageUrl", url(r, text(sp, "PicUrl"))));
            }
        }
        return obj("PromotionId", p.get("Id").getAsInt(), "Name", text(p, "Title"), "TypeDef", text(p, "ConditionType"),
                "DiscountTypeDef", text(p, "DiscountType"), "StartDateTime", date(p.get("Start").getAsLong()),
                "EndDateTime", date(p.get("End").getAsLong()), "PromotionTargetMemberTierList", tiers(r, p), "SalePageList", pages);
    }

    static JsonObject parse(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Whether the line's quantity is in stock: a line that is not is listed sold out, in no offer and not bought. */
    static boolean inStock(JsonObject sku, JsonObject line) {
        return sku != null && sku.get("Qty").getAsInt() >= line.get("Qty").getAsInt();
    }

    /** The lines of a cart's groups (its SalePageGroupList), those it places. */
    static List<JsonObject> linesOf(JsonObject cart) {
        List<JsonObject> out = new ArrayList<>();
        if (cart.has("SalePageGroupList") && cart.get("SalePageGroupList").isJsonArray()) {
            for (JsonObject g : Json.list(cart.getAsJsonArray("SalePageGroupList"))) {
                out.addAll(Json.list(g.getAsJsonArray("SalePageList")));
            }
        }
        return out;
    }

    static int count(Request r) {
        int n = 0;
        for (JsonObject l : lines(r)) {
            n += l.get("Qty").getAsInt();
        }
        return n;
    }

    static List<JsonObject> lines(Request r) {
        synchronized (r.state) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : r.state.cart(r.owner()).values()) {
                out.add(l.deepCopy());
            }
            return out;
        }
    }

    /** What the cart's lines other than the shop's add-on items (its thresholdBuyExtra list) cost: the add-ons' threshold counts it. */
    static double restTotal(Request r, List<JsonObject> lines) {
        JsonArray addOns = r.data.object("shop", "thresholdBuyExtra").getAsJsonArray("SalePageIds");
        double total = 0;
        for (JsonObject l : lines) {
            JsonObject sku = sku(r, l.get("SaleProductSKUId").getAsLong());
            boolean bought = sku != null && !addOns.contains(l.get("SalePageId")) && sku.get("Qty").getAsInt() >= l.get("Qty").getAsInt();
            total += bought ? number(sku, "Price") * l.get("Qty").getAsInt() : 0;
        }
        return total;
    }

    static List<JsonObject> running(Request r) {
        long now = System.currentTimeMillis();
        return Json.filter(r.data.list("promotions", "promotions"),
                p -> p.get("Start").getAsLong() <= now && now <= p.get("End").getAsLong());
    }

    /** A promotion in the app's Promotion form. */
    static JsonObject promotion(Request r, JsonObject p) {
        JsonObject c = p.getAsJsonArray("Conditions").get(0).getAsJsonObject();
        JsonObject category = BrowseHandlers.category(r, p.get("CategoryId").getAsInt());
        JsonArray rules = new JsonArray();
        rules.add(text(p, "Title"));
        return obj("Id", p.get("Id").getAsInt(), "Title", text(p, "Title"), "ShopId", r.data.shopId(),
                "ShopName", text(r.data.shop(), "ShopName"), "CategoryId", p.get("CategoryId").getAsInt(),
                "CategoryName", category == null ? "" : text(category, "Name"),
                "IconURL", url(r, "/images/promotion.png"), "LogoURL", url(r, "/images/promotion.png"),
                "StartTime", date(p.get("Start").getAsLong()), "EndTime", date(p.get("End").getAsLong()),
                "Detail", text(p, "Detail"), "Rules", rules, "Conditions", rules,
                "PromotionTargetType", "SalePage", "PromotionTargetList", p.getAsJsonArray("SalePageIds"),
                "PromotionConditionType", text(p, "ConditionType"), "TotalQty", c.get("TotalQty").getAsInt(),
                "TotalPrice", number(c, "TotalPrice"), "DiscountPrice", number(c, "DiscountPrice"), "DiscountRate", number(c, "DiscountRate"),
                "PromotionConditionDiscountType", text(p, "DiscountType"), "PromotionString", text(p, "Title"),
                "PromotionDisplayName", text(p, "Title"), "FreeGifts", freeGifts(r, p), "MustBySalePageList", new JsonArray());
    }

    /**
     * A free-gift promotion's gifts (FreeGifts in the data: the gift's sale page and SKU, the spend it
     * takes), in the app's FreeGift form; the picture without its scheme, which the app puts before it.
     */
    static JsonArray freeGifts(Request r, JsonObject p) {
        JsonArray gifts = new JsonArray();
        for (JsonObject g : p.has("FreeGifts") ? Json.list(p.getAsJsonArray("FreeGifts")) : new ArrayList<JsonObject>()) {
            JsonObject sp = salePage(r, g.get("SalePageId").getAsInt());
            JsonObject sku = sku(r, g.get("SaleProductSKUId").getAsLong());
            gifts.add(obj("Id", g.get("SalePageId").getAsInt(), "SalePageId", g.get("SalePageId").getAsInt(),
                    "SaleProductSKUId", g.get("SaleProductSKUId").getAsInt(), "Title", text(sp, "Title"),
                    "PicUrl", url(r, text(sp, "PicUrl")).replaceFirst("^http:", ""), "Price", number(sku, "Price"),
                    "TotalPrice", number(g, "TotalPrice"), "Qty", g.get("Qty").getAsInt(), "TotalQty", 0,
                    "IsSoldOut", sku.get("Qty").getAsInt() < g.get("Qty").getAsInt(), "PromotionId", p.get("Id").getAsInt(),
                    "PromotionConditionId", p.getAsJsonArray("Conditions").get(0).getAsJsonObject().get("Id").getAsInt()));
        }
        return gifts;
    }

    /**
     * The cart in the app's ShoppingCartV4 form, from its lines: prices and stock from the data,
     * the running promotions' discounts shared over their lines, and the fee of the shipping type
     * (the first one when none is chosen).
     */
    static JsonObject cart(Request r, List<JsonObject> lines, JsonObject shippingSent) {
        String shippingChosen = shippingSent == null ? null : text(shippingSent, "ShippingProfileTypeDef");
        // The delivery type the app marked selected in the group it sent (its other options page).
        int typeChosen = 0;
        for (JsonObject d : shippingSent == null || !shippingSent.has("DeliveryTypeList") ? new ArrayList<JsonObject>() : Json.list(shippingSent.getAsJsonArray("DeliveryTypeList"))) {
            typeChosen = "true".equals(text(d, "IsSelected")) ? (int) number(d, "Id") : typeChosen;
        }
        JsonArray group = new JsonArray();
        JsonArray soldOut = new JsonArray();
        Map<Integer, Integer> discounts = new LinkedHashMap<>();
        Map<Integer, JsonObject> matched = new LinkedHashMap<>();
        for (JsonObject p : running(r)) {
            if ("ReachQty".equals(text(p, "ConditionType")) || !forMember(r, p)) {
                continue; // the cart's reach-quantity list (CartScreenHandlers); another tier's promotion
            }
            JsonObject c = p.getAsJsonArray("Conditions").get(0).getAsJsonObject();
            int qty = 0;
            double price = 0;
            for (JsonObject l : lines) {
                JsonObject sku = sku(r, l.get("SaleProductSKUId").getAsLong());
                if (inStock(sku, l) && p.getAsJsonArray("SalePageIds").contains(l.get("SalePageId"))) {
                    qty += l.get("Qty").getAsInt();
                    price += number(sku, "Price") * l.get("Qty").getAsInt();
                }
            }
            boolean met = "TotalQty".equals(text(p, "ConditionType")) ? qty >= c.get("TotalQty").getAsInt() && qty > 0
                    : price >= number(c, "TotalPrice") && price > 0;
            if (met) {
                int off = "DiscountRate".equals(text(p, "DiscountType")) ? (int) Math.round(price * (1 - number(c, "DiscountRate")))
                        : (int) number(c, "DiscountPrice");
                discounts.put(p.get("Id").getAsInt(), off);
                matched.put(p.get("Id").getAsInt(), p);
            }
        }
        // The shop's add-on items (as the product page marks them): under their threshold (the rest
        // of the cart) they are listed apart and not bought with the cart.
        JsonObject extra = r.data.object("shop", "thresholdBuyExtra");
        double threshold = number(extra, "AmountThreshold");
        double rest = restTotal(r, lines);
        JsonArray unreached = new JsonArray();
        int totalQty = 0;
        double totalPrice = 0;
        double totalDiscount = 0;
        double tierDiscount = 0;
        boolean allFree = !lines.isEmpty();
        int seq = 0;
        for (JsonObject l : lines) {
            JsonObject sku = sku(r, l.get("SaleProductSKUId").getAsLong());
            JsonObject sp = sku == null ? null : salePage(r, sku.get("SalePageId").getAsInt());
            if (sp == null) {
                continue;
            }
            int qty = l.get("Qty").getAsInt();
            int unit = (int) number(sku, "Price");
            int linePrice = unit * qty;
            int lineDiscount = 0;
            int lineTierDiscount = 0;
            JsonArray promos = new JsonArray();
            for (Map.Entry<Integer, JsonObject> m : matched.entrySet()) {
                if (inStock(sku, l) && m.getValue().getAsJsonArray("SalePageIds").contains(sp.get("SalePageId"))) {
                    double groupPrice = 0;
                    for (JsonObject o : lines) {
                        JsonObject os = sku(r, o.get("SaleProductSKUId").getAsLong());
                        if (inStock(os, o) && m.getValue().getAsJsonArray("SalePageIds").contains(o.get("SalePageId"))) {
                            groupPrice += number(os, "Price") * o.get("Qty").getAsInt();
                        }
                    }
                    int share = (int) Math.round(discounts.get(m.getKey()) * linePrice / groupPrice);
                    lineDiscount += share;
                    lineTierDiscount += m.getValue().has("TierIds") ? share : 0;
                    promos.add(obj("PromotionId", m.getKey(), "Title", text(m.getValue(), "Title"), "DiscountAllocated", share,
                            "DiscountAllocatedQty", qty, "IsConditionMatched", true,
                            "PromotionConditionTypeDef", text(m.getValue(), "ConditionType"),
                            "PromotionConditionDiscountTypeDef", text(m.getValue(), "DiscountType")));
                }
            }
            JsonObject line = obj("SalePageGroupSeq", seq++, "SalePageId", sp.get("SalePageId").getAsInt(), "SaleProductId", sp.get("SalePageId").getAsInt(),
                    "SaleProductSKUId", sku.get("SaleProductSKUId").getAsInt(), "Title", text(sp, "Title"), "Qty", qty,
                    "QtyLimit", sku.get("Qty").getAsInt(), "Price", unit, "ECouponDiscount", 0, "PromotionDiscount", lineDiscount,
                    "ReachQtyPromotionDiscount", 0, "TotalDiscount", lineDiscount, "TotalPrice", linePrice,
                    "TotalPayment", linePrice - lineDiscount, "AveragePayment", (linePrice - lineDiscount) / (double) qty,
                    "SKUPropertyDisplay", text(sku, "Name"), "PicUrl", url(r, text(sp, "PicUrl")), "IsLimit", false,
                    "TemperatureTypeDef", "Normal", "PromotionList", promos, "SalePageGiftList", new JsonArray(),
                    "SaleProductShippingTypeDef", "Normal", "SourceShopCategoryId", sp.getAsJsonArray("Categories").get(0).getAsInt(),
                    "IsExcludeECouponDiscount", false, "SalePageKindDef", "Normal",
                    "IsPurchaseExtra", extra.getAsJsonArray("SalePageIds").contains(sp.get("SalePageId")),
                    "PurchaseExtraAmountThreshold", threshold, "IsReachPurchaseExtraAmountThreshold", rest >= threshold);
            if (sku.get("Qty").getAsInt() < qty) {
                soldOut.add(line);
                continue;
            }
            if (line.get("IsPurchaseExtra").getAsBoolean() && rest < threshold) {
                unreached.add(line);
                continue;
            }
            group.add(line);
            totalQty += qty;
            totalPrice += linePrice;
            totalDiscount += lineDiscount;
            tierDiscount += lineTierDiscount;
            allFree &= sp.get("IsFreeFee").getAsBoolean();
        }
        double payment = totalPrice - totalDiscount;
        JsonArray shippingGroups = new JsonArray();
        JsonObject chosen = null;
        Map<String, JsonObject> byKey = new LinkedHashMap<>();
        int id = 0;
        for (JsonObject t : r.data.list("shop", "shippingTypes")) {
            double fee = allFree || (number(t, "FreeOver") > 0 && payment >= number(t, "FreeOver")) ? 0 : number(t, "Fee");
            // The shop's types of one key are the delivery types of one group; its fee is the chosen type's (the first's unless the app chose another).
            JsonObject g = byKey.get(text(t, "Key"));
            if (g == null) {
                g = obj("ShippingProfileTypeDef", text(t, "Key"), "TotalFee", fee, "IsRecommand", shippingGroups.size() == 0, "DeliveryTypeList", new JsonArray());
                byKey.put(text(t, "Key"), g);
                shippingGroups.add(g);
                if (chosen == null || text(t, "Key").equals(shippingChosen)) {
                    if (chosen == null || shippingChosen != null) {
                        chosen = g;
                    }
                }
            }
            g.getAsJsonArray("DeliveryTypeList").add(obj("Id", ++id, "FeeTypeDef", number(t, "FreeOver") > 0 ? "OverPrice" : "Free", "FeeTypeDefDesc", text(t, "Name"), "Fee", number(t, "Fee"),
                    "OverPrice", number(t, "FreeOver"), "TypeName", text(t, "Name"), "IsReachFreeFee", fee == 0,
                    "ShippingProfileTypeDef", text(t, "Key"), "TemperatureTypeDef", "Normal", "IsLowestFee", fee == 0, "IsSelected", false, "TotalFee", (int) fee));
            if (id == typeChosen) {
                g.addProperty("TotalFee", fee);
            }
        }
        if (chosen != null) {
            JsonObject type = chosen.getAsJsonArray("DeliveryTypeList").get(0).getAsJsonObject();
            for (JsonObject d : Json.list(chosen.getAsJsonArray("DeliveryTypeList"))) {
                type = (int) number(d, "Id") == typeChosen ? d : type;
            }
            type.addProperty("IsSelected", true);
        }
        double fee = chosen == null || group.size() == 0 ? 0 : number(chosen, "TotalFee");
        JsonArray payGroups = new JsonArray();
        JsonArray mapping = new JsonArray();
        for (JsonObject t : r.data.list("shop", "payTypes")) {
            JsonArray types = new JsonArray();
            types.add(obj("PayProfileTypeDef", text(t, "Key"), "Name", text(t, "Name"), "StatisticsTypeDef", text(t, "Key")));
            payGroups.add(obj("DisplayName", text(t, "Name"), "StatisticsTypeDef", text(t, "Key"), "IsRecommand", payGroups.size() == 0, "PayTypeList", types));
            for (String s : byKey.keySet()) {
                if (!("CashOnDelivery".equals(text(t, "Key")) && "LocationPickup".equals(s))) {
                    mapping.add(obj("PayProfileTypeDef", text(t, "Key"), "ShippingProfileTypeDef", s, "StatisticsTypeDef", text(t, "Key")));
                }
            }
        }
        JsonArray groups = new JsonArray();
        if (group.size() > 0) {
            groups.add(obj("TemperatureTypeDef", "Normal", "SalePageList", group, "TotalPayment", payment, "TotalQty", totalQty,
                    "TotalPrice", totalPrice, "TotalFee", fee));
        }
        JsonObject data = obj("ShopId", r.data.shopId(), "ShopName", text(r.data.shop(), "ShopName"),
                "SalePageGroupList", groups, "SoldoutSalePageList", soldOut, "UnMappingCheckoutSalePageList", new JsonArray(),
                "CheckoutType", obj("DisplayPayTypeList", payGroups, "DisplayShippingTypeList", shippingGroups,
                        "ShippingMaxPriceLimit", 100000, "IsTotalPriceOverShippingLimit", payment > 100000,
                        "MaxOverLimitPayTypePrice", 100000, "IsTotalPriceOverPayTypeLimit", payment > 100000, "DisplayMessage", ""),
                "InstallmentList", new JsonArray(),
                "SelectedCheckoutPayTypeGroup", payGroups.size() > 0 ? payGroups.get(0) : null,
                "SelectedCheckoutShippingTypeGroup", chosen,
                "PayShippingMappingList", mapping,
                "TotalQty", totalQty, "SalePageCount", group.size(), "TotalPrice", totalPrice,
                "TotalPayment", payment + fee, "TotalFee", fee, "SubTotalPayment", payment,
                "MemberTierPromotionDiscount", -tierDiscount,
                "ECouponList", new JsonArray(),
                "UnReachPurchaseExtraAmount", Math.max(0, threshold - rest), "UnReachPurchaseExtraAmountThresholdSalePageList", unreached);
        return ok(data);
    }
}
