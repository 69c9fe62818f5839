/*
 * Serves e-coupons, store coupons, stamp cards and referees from the "coupons" and "stores" data
 * sets, keeping what each owner has taken in the shared r.state. The owner is the logged-in
 * member, or "guest:" plus the GUID parameter, and store coupons are filed under "store:" plus
 * that owner. Taking, using and naming a referee all check and then change r.state inside one
 * synchronized block, so two requests can't both pass the quantity, used or once-only checks.
 * E-coupon answers use ReturnCode values from API0001 to API2001, while the store-coupon paths
 * answer with a "status" of success or fail.
 */
package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.torlanix.stubserver.Json.date;
import static com.torlanix.stubserver.Json.envelope;
import static com.torlanix.stubserver.Json.fail;
import static com.torlanix.stubserver.Json.number;
import static com.torlanix.stubserver.Json.obj;
import static com.torlanix.stubserver.Json.ok;
import static com.torlanix.stubserver.Json.text;
import static com.torlanix.stubserver.StartupHandlers.isShop;

/**
 * E-coupons (ECouponService): the lists, one coupon, taking one (by id, by code, the first-download
 * gift, for points), the member's coupons and their status, showing one at a store and using it,
 * and the history. Codes as CouponService reads them: API0001 done, API0002 refused with a message,
 * API0003 out of its dates (or, for the first-download gift, not one), API2001 taken already,
 * API0009 no such coupon. The store coupons of the O2O server (Api2Service) follow, with their own
 * "status" answers.
 */
final class CouponHandlers implements ShopServer.Handlers {

    @Override
    public void register(ShopServer.Routes routes) {
        registerRewards(routes);

        routes.post("/Webapi/ECoupon/GetList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("ShopId"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : takeable(r)) {
                if (number(c, "ExchangePointCost") > 0) {
                    continue; // the point exchange's coupons are listed there
                }
                list.add(obj("ECouponId", c.get("Id").getAsInt(), "ShopId", r.data.shopId(), "Name", text(c, "Name"),
                        "ECouponTypeDef", text(c, "TypeDef"), "DiscountPrice", number(c, "DiscountPrice"),
                        "StartDateTime", date(c.get("TakeStart").getAsLong()), "EndDateTime", date(c.get("TakeEnd").getAsLong()),
                        "UsingStartDateTime", date(c.get("UseStart").getAsLong()), "UsingEndDateTime", date(c.get("UseEnd").getAsLong()),
                        "IsAppDrawOut", true, "IsWebDrawOut", true, "IsOnline", c.get("IsOnline").getAsBoolean(), "IsOffline", c.get("IsOffline").getAsBoolean(),
                        "HasECouponUsingMinPrice", number(c, "MinPrice") > 0, "ECouponUsingMinPrice", number(c, "MinPrice"),
                        "HasRemainedECoupon", left(r, c) > 0, "CouponTotalCount", c.get("TotalQty").getAsInt()));
            }
            return ok(list);
        });

        routes.get("/Webapi/ECoupon/GetECouponListWithoutCode", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : r.data.list("coupons", "ecoupons")) {
                if (open(c) && text(c, "Code").isEmpty() && number(c, "ExchangePointCost") <= 0) {
                    list.add(detail(r, c));
                }
            }
            JsonArray shops = new JsonArray();
            shops.add(obj("ShopId", r.data.shopId(), "ShopName", text(r.data.shop(), "ShopName"), "ECouponList", list));
            return obj("ReturnCode", isShop(r) ? "API0001" : "API0003", "ShopECouponList", shops);
        });

        routes.get("/WebApi/ECoupon/GetECouponDetail", r -> {
            JsonObject c = coupon(r, r.integer("id"));
            return c == null ? obj("ReturnCode", "API0009") : obj("ReturnCode", "API0001", "ECouponDetail", detail(r, c));
        });

        routes.get("/Webapi/ECoupon/GetMemberECouponStatusList", r -> {
            JsonArray list = new JsonArray();
            List<JsonObject> mine = r.state.coupons(owner(r));
            for (String id : r.str("eCouponIdListString", "").split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                JsonObject taken = null;
                for (JsonObject t : mine) {
                    if (t.get("ECouponId").getAsString().equals(id.trim())) {
                        taken = t;
                    }
                }
                list.add(obj("ECouponId", Long.parseLong(id.trim()), "HasNormalCoupon", taken != null,
                        "CouponCode", taken == null ? "" : text(taken, "Code"), "IsUsing", taken != null && taken.get("IsUsed").getAsBoolean()));
            }
            return obj("MemberECouponStatusList", list);
        });

        routes.post("/WebApi/ECoupon/SetMemberECouponByECouponId", r -> take(r, coupon(r, r.integer("ECouponId")), false, false));

        routes.post("/WebApi/ECoupon/SetMemberECouponByCode", r -> {
            String code = r.str("Code", "").trim();
            JsonObject found = null;
            for (JsonObject c : r.data.list("coupons", "ecoupons")) {
                if (!code.isEmpty() && text(c, "Code").equalsIgnoreCase(code)) {
                    found = c;
                }
            }
            return found == null ? fail("API0002", "No coupon has this code.") : take(r, found, false, false);
        });

        routes.post("/WebApi/ECoupon/SetMemberFirstDownloadECouponByECouponId", r -> take(r, coupon(r, r.integer("eCouponId")), true, false));

        ShopServer.Handler memberList = r -> {
            JsonArray list = new JsonArray();
            List<JsonObject> mine = new ArrayList<>(r.state.coupons(owner(r)));
            if (r.path.toLowerCase().contains("byusingdatetime")) {
                mine.sort((a, b) -> Long.compare(coupon(r, a.get("ECouponId").getAsInt()).get("UseEnd").getAsLong(),
                        coupon(r, b.get("ECouponId").getAsInt()).get("UseEnd").getAsLong()));
            }
            JsonObject m = r.member();
            for (JsonObject t : mine) {
                JsonObject c = coupon(r, t.get("ECouponId").getAsInt());
                if (ended(c) || t.get("IsUsed").getAsBoolean()) {
                    continue; // a used or expired coupon is in the history
                }
                list.add(obj("Id", t.get("SlaveId").getAsInt(), "ECouponId", c.get("Id").getAsInt(), "ShopId", r.data.shopId(),
                        "MemberId", m == null ? 0 : m.get("MemberId").getAsInt(), "TypeDef", text(c, "TypeDef"), "ECouponTypeDef", text(c, "TypeDef"),
                        "StatusTypeDef", expired(c) ? "Expired" : "Normal", "IsUsing", false, "IsTake", true, "IsMix", false, "Code", text(t, "Code"),
                        "StatusUpdateDateTime", date(t.get("TakeTime").getAsLong()), "DiscountPrice", number(c, "DiscountPrice"),
                        "UsingStartDateTime", date(c.get("UseStart").getAsLong()), "UsingEndDateTime", date(c.get("UseEnd").getAsLong()),
                        "UseEndTimeWarningText", "", "ECouponMaxDiscountLimit", number(c, "MaxDiscount"),
                        "ECouponUsingMinPrice", number(c, "MinPrice"), "HasECouponUsingMinPrice", number(c, "MinPrice") > 0,
                        "IsAchieveUsingMinPrice", CartHandlers.count(r) > 0 && cartTotal(r) >= number(c, "MinPrice"),
                        "IsOnline", c.get("IsOnline").getAsBoolean(), "IsOffline", c.get("IsOffline").getAsBoolean()));
            }
            JsonArray shops = new JsonArray();
            shops.add(obj("ShopId", r.data.shopId(), "ShopName", text(r.data.shop(), "ShopName"), "ECouponList", list));
            return obj("ECouponList", shops);
        };
        routes.get("/WebApi/ECoupon/GetMemberECouponList", memberList);
        routes.post("/WebApi/ECoupon/GetMemberECouponListByUsingDateTime", r -> memberList.handle(r).toString());

        // Showing a taken coupon at a store: its barcode.
        routes.post("/webapi/ECoupon/GetECouponMemberBarcode", r -> {
            JsonObject t = taken(r, r.integer("eCouponId"), r.integer("eCouponSlaveId", 0));
            if (t == null) {
                return fail("API0002", "This coupon is not yours.");
            }
            JsonObject c = coupon(r, t.get("ECouponId").getAsInt());
            if (expired(c)) {
                return fail("API0003", "This coupon can no longer be used.");
            }
            return ok(verifyData(r, t));
        });

        // Using a taken coupon at a store.
        routes.post("/WebAPI/ECoupon/Verify", r -> {
            JsonObject t = taken(r, r.integer("ECouponId"), 0);
            if (t == null) {
                return fail("API0002", "This coupon is not yours.");
            }
            JsonObject c = coupon(r, t.get("ECouponId").getAsInt());
            if (expired(c)) {
                return fail("API0003", "This coupon can no longer be used.");
            }
            if (!c.get("IsOffline").getAsBoolean()) {
                return fail("API0002", "This coupon is for online orders only.");
            }
            synchronized (r.state) {
                if (t.get("IsUsed").getAsBoolean()) {
                    return fail("API0002", "This coupon has been used.");
                }
                t.addProperty("IsUsed", true);
                t.addProperty("UseTime", System.currentTimeMillis());
            }
            return ok(verifyData(r, t));
        });

        routes.post("/webapi/ECoupon/GetECouponMemberHistoryList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : r.state.coupons(owner(r))) {
                JsonObject c = coupon(r, t.get("ECouponId").getAsInt());
                boolean used = t.get("IsUsed").getAsBoolean();
                if (used || ended(c)) {
                    list.add(obj("ECouponId", c.get("Id").getAsInt(), "ECouponName", text(c, "Name"), "ECouponSlaveId", t.get("SlaveId").getAsInt(),
                            "UsingDateTime", used ? date(t.get("UseTime").getAsLong()) : null, "UsingSource", used ? (t.has("UsingSource") ? text(t, "UsingSource") : "Store") : "",
                            "UsingChannelType", used ? (t.has("UsingSource") ? "Online" : "Offline") : "", "IsUsing", used, "UsingEndDateTime", date(c.get("UseEnd").getAsLong())));
                }
            }
            return ok(list);
        });

        routes.post("/webapi/ecoupon/GetPointExchangeECouponList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : takeable(r)) {
                if (number(c, "ExchangePointCost") > 0) {
                    list.add(obj("Id", c.get("Id").getAsInt(), "TypeDef", text(c, "TypeDef"), "DiscountPrice", number(c, "DiscountPrice"),
                            "StartDateTime", date(c.get("TakeStart").getAsLong()), "EndDateTime", date(c.get("TakeEnd").getAsLong()),
                            "UsingStartDateTime", date(c.get("UseStart").getAsLong()), "UsingEndDateTime", date(c.get("UseEnd").getAsLong()),
                            "IsOffline", c.get("IsOffline").getAsBoolean(), "ImgUrl", BrowseHandlers.url(r, "/images/coupon.png"),
                            "ECouponUsingMinPrice", number(c, "MinPrice"), "ExchangePointCost", number(c, "ExchangePointCost"),
                            "CouponTotalCount", c.get("TotalQty").getAsInt(), "HasECouponUsingMinPrice", number(c, "MinPrice") > 0,
                            "ECouponCountWarningText", left(r, c) < 10 ? "Only " + left(r, c) + " left" : ""));
                }
            }
            return obj("ReturnCode", "API0001", "ShopECouponList", list);
        });

        // Points go from the member's points that expire first.
        routes.post("/WebApi/ECoupon/RedeemPointExchangeECoupon", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            JsonObject c = coupon(r, r.integer("ECouponId"));
            if (c == null || number(c, "ExchangePointCost") <= 0) {
                return fail("API0009", "no such coupon");
            }
            double cost = number(c, "ExchangePointCost");
            synchronized (r.state) {
                double have = 0;
                List<JsonObject> points = Json.list(m.getAsJsonArray("Points"));
                points.sort(Json.byNumber("Expire"));
                for (JsonObject p : points) {
                    if (p.get("Expire").getAsLong() >= System.currentTimeMillis()) {
                        have += number(p, "BalancePoint");
                    }
                }
                if (have < cost) {
                    return fail("API0002", "You need " + (int) cost + " points; you have " + (int) have + ".");
                }
                JsonObject answer = take(r, c, false, true);
                if (!"API0001".equals(text(answer, "ReturnCode"))) {
                    return answer;
                }
                double rest = cost;
                for (JsonObject p : points) {
                    double use = Math.min(rest, number(p, "BalancePoint"));
                    p.addProperty("BalancePoint", number(p, "BalancePoint") - use);
                    rest -= use;
                }
                m.getAsJsonArray("Transactions").add(obj("Code", "X" + System.currentTimeMillis(), "Date", System.currentTimeMillis(),
                        "Points", -cost, "OccurType", "Exchange", "DisplayForOccurType", "Coupon exchange", "DisplayForOrderId", "",
                        "DisplayForOccurInfo", text(c, "Name")));
                return answer;
            }
        });

        // ---- store coupons (Api2Service; this server's paths)
        routes.get("/api/coupon/list/{shopId}", r -> {
            JsonArray feed = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject c : r.data.list("coupons", "storeCoupons")) {
                if (isShop(r) && c.get("Start").getAsLong() <= now && now <= c.get("End").getAsLong()) {
                    feed.add(storeCoupon(r, c));
                }
            }
            return obj("feed", feed);
        });

        routes.get("/api/coupon/detail/{couponId}", r -> {
            JsonObject c = Json.byId(r.data.list("coupons", "storeCoupons"), "Id", r.integer("couponId"));
            JsonArray feed = new JsonArray();
            if (c != null) {
                feed.add(storeCoupon(r, c));
            }
            return obj("feed", feed);
        });

        routes.get("/api/coupon/my", r -> {
            JsonArray feed = new JsonArray();
            for (JsonObject t : r.state.coupons("store:" + owner(r))) {
                feed.add(storeCoupon(r, Json.byId(r.data.list("coupons", "storeCoupons"), "Id", t.get("ECouponId").getAsInt())));
            }
            return obj("feed", feed);
        });

        routes.post("/api/coupon/take", r -> {
            JsonObject c = Json.byId(r.data.list("coupons", "storeCoupons"), "Id", r.integer("couponId"));
            if (c == null) {
                return obj("status", "fail", "ReturnCode", "API0009", "msg", "No such coupon.");
            }
            synchronized (r.state) {
                if (storeTaken(r, c.get("Id").getAsInt()) != null) {
                    return obj("status", "fail", "ReturnCode", "API2001", "msg", "You have this coupon already.");
                }
                if (storeTakenByAll(r, c.get("Id").getAsInt()) >= c.get("CountLimit").getAsInt()) {
                    return obj("status", "fail", "ReturnCode", "API0002", "msg", "All coupons have been taken.");
                }
                r.state.takeCoupon("store:" + owner(r), c.get("Id").getAsInt());
            }
            return obj("status", "success", "ReturnCode", "API0001", "msg", "");
        });

        ShopServer.Handler use = r -> {
            boolean serialOnly = r.path.toLowerCase().contains("/serial/");
            // Using names the coupon; showing a used one again names the member's own coupon (its user_coupon_id).
            JsonObject mine = serialOnly ? storeTakenBySlave(r, r.integer("couponId")) : null;
            JsonObject c = Json.byId(r.data.list("coupons", "storeCoupons"), "Id", serialOnly ? (mine == null ? 0 : mine.get("ECouponId").getAsInt())
                    : r.integer(r.str("couponCode") != null ? "couponCode" : "couponId"));
            JsonObject t = c == null ? null : storeTaken(r, c.get("Id").getAsInt());
            if (t == null && !serialOnly && r.member() != null && automatic(c)) {
                // An automatic coupon is given to each member, not taken: its first use makes it the member's.
                t = r.state.takeCoupon("store:" + owner(r), c.get("Id").getAsInt());
            }
            if (t == null) {
                return obj("status", "fail", "msg", "This coupon is not yours.", "code", "");
            }
            synchronized (r.state) {
                if (!serialOnly) {
                    if (t.get("IsUsed").getAsBoolean()) {
                        return obj("status", "fail", "msg", "This coupon has been used.", "code", text(t, "Code"));
                    }
                    t.addProperty("IsUsed", true);
                    t.addProperty("UseTime", System.currentTimeMillis());
                }
            }
            return obj("status", "success", "msg", "", "code", text(t, "Code"), "coupon", storeCoupon(r, c).get("coupon"));
        };
        routes.post("/api/coupon/use", use);
        routes.get("/api/coupon/serial/{couponId}", use);
    }

    /** The stamp cards (reward points) and the referee (the store employee who brought the member). */
    static void registerRewards(ShopServer.Routes routes) {
        routes.get("/webapi/LocationRewardPoint/GetRewardPointList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("ShopId"));
            }
            JsonArray list = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject p : r.data.list("coupons", "rewardPoints")) {
                if (p.get("Start").getAsLong() <= now && now <= p.get("End").getAsLong()) {
                    list.add(obj("Id", p.get("Id").getAsInt(), "Name", text(p, "Name"), "ImageUrl", BrowseHandlers.url(r, "/images/reward" + p.get("Id").getAsInt() + ".png"),
                            "StartDate", date(p.get("Start").getAsLong()), "EndDate", date(p.get("End").getAsLong()),
                            "ExchangeStartDate", date(p.get("ExchangeStart").getAsLong()), "ExchangeEndDate", date(p.get("ExchangeEnd").getAsLong())));
                }
            }
            return ok(obj("RewardPointList", list));
        });

        routes.get("/webapi/LocationRewardPoint/GetRewardPointDetail", r -> {
            JsonObject p = Json.byId(r.data.list("coupons", "rewardPoints"), "Id", r.integer("RewardPointId"));
            if (p == null) {
                return fail("API0003", "no stamp card " + r.str("RewardPointId"));
            }
            JsonArray gifts = new JsonArray();
            for (JsonObject g : Json.list(p.getAsJsonArray("Gifts"))) {
                gifts.add(obj("Id", g.get("Id").getAsInt(), "Name", text(g, "Name"), "Point", g.get("Point").getAsInt(),
                        "BarCode", text(g, "BarCode"), "BarCodeTypeDef", "Code_128", "ImageUrl", BrowseHandlers.url(r, "/images/gift" + g.get("Id").getAsInt() + ".png")));
            }
            JsonArray stores = new JsonArray();
            for (com.google.gson.JsonElement id : p.getAsJsonArray("LocationIds")) {
                JsonObject l = Json.byId(r.data.list("stores", "locations"), "Id", id.getAsInt());
                if (l != null) {
                    stores.add(obj("LocationId", l.get("Id").getAsInt(), "LocationName", text(l, "Name")));
                }
            }
            return ok(obj("Id", p.get("Id").getAsInt(), "Name", text(p, "Name"), "Description", text(p, "Description"), "Note", text(p, "Note"),
                    "ImageUrl", BrowseHandlers.url(r, "/images/reward" + p.get("Id").getAsInt() + ".png"),
                    "StartDate", date(p.get("Start").getAsLong()), "EndDate", date(p.get("End").getAsLong()),
                    "ExchangeStartDate", date(p.get("ExchangeStart").getAsLong()), "ExchangeEndDate", date(p.get("ExchangeEnd").getAsLong()),
                    "RewardPointGiftList", gifts, "RewardPointStoreList", stores));
        });

        routes.get("/webapi/LocationRewardPoint/GetMemberRewardPoint", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            String id = r.str("RewardPointId", "");
            if (Json.byId(r.data.list("coupons", "rewardPoints"), "Id", r.integer("RewardPointId")) == null) {
                return fail("API0003", "no stamp card " + id);
            }
            JsonObject points = m.getAsJsonObject("RewardPoints");
            return ok(obj("MemberId", m.get("MemberId").getAsInt(), "RewardPointId", Integer.parseInt(id),
                    "MemberRewardPoint", points.has(id) ? points.get(id).getAsInt() : 0));
        });

        routes.get("/webapi/AppReferee/GetAppRefereeProfile", r -> isShop(r)
                ? ok(r.data.object("coupons", "refereeSetting")) : fail("API0003", "no shop " + r.str("shopid")));

        routes.get("/webapi/AppReferee/GetLocationList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopid"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject l : r.data.list("stores", "locations")) {
                list.add(obj("Id", l.get("Id").getAsInt(), "Name", text(l, "Name"),
                        "Latitude", String.valueOf(number(l, "Latitude")), "Longitude", String.valueOf(number(l, "Longitude"))));
            }
            return ok(obj("LocationList", list));
        });

        routes.get("/webapi/AppReferee/GetLocationEmployeeList", r -> {
            int location = r.integer("locationId");
            if (Json.byId(r.data.list("stores", "locations"), "Id", location) == null) {
                return fail("API0003", "no store " + location);
            }
            JsonArray list = new JsonArray();
            for (JsonObject e : r.data.list("stores", "employees")) {
                if (e.get("LocationId").getAsInt() == location) {
                    list.add(obj("Id", e.get("Id").getAsInt(), "FullName", text(e, "FullName")));
                }
            }
            return ok(obj("EmployeeList", list));
        });

        // Names the store (and employee) that brought this app guid; once only.
        routes.get("/webapi/AppReferee/InsertAppReferee", r -> {
            String guid = r.str("guid", "");
            if (guid.isEmpty()) {
                return fail("API0002", "No app guid.");
            }
            if (r.bool("isRequireLogin") && r.member() == null) {
                return fail("API0002", "Please log in.");
            }
            JsonObject l = Json.byId(r.data.list("stores", "locations"), "Id", r.integer("locationId"));
            if (l == null) {
                return fail("API0003", "no store " + r.str("locationId"));
            }
            JsonObject emp = r.str("empId") == null ? null : Json.byId(r.data.list("stores", "employees"), "Id", r.integer("empId"));
            if (r.str("empId") != null && (emp == null || emp.get("LocationId").getAsInt() != l.get("Id").getAsInt())) {
                return fail("API0002", "No such employee at this store.");
            }
            synchronized (r.state) {
                if (r.state.referees.containsKey(guid)) {
                    return fail("API0002", "A referee has been named already.");
                }
                r.state.referees.put(guid, obj("LocationName", text(l, "Name"), "Name", emp == null ? "" : text(emp, "FullName")));
            }
            return ok(r.state.referees.get(guid));
        });

        routes.post("/webapi/AppReferee/GetAppReferee", r -> {
            JsonObject ref = r.state.referees.get(r.str("guid", ""));
            return ok(obj("IsBindAppReferee", ref != null, "Name", ref == null ? "" : text(ref, "Name"),
                    "LocationName", ref == null ? "" : text(ref, "LocationName"), "SearchSourceTypeDef", ref == null ? "" : "Location"));
        });
    }

    static String owner(Request r) {
        JsonObject m = r.member();
        if (m != null) {
            return r.owner();
        }
        String guid = r.str("GUID");
        return guid != null && !guid.isEmpty() ? "guest:" + guid : r.owner();
    }

    static JsonObject coupon(Request r, int id) {
        return Json.byId(r.data.list("coupons", "ecoupons"), "Id", id);
    }

    static boolean expired(JsonObject c) {
        long now = System.currentTimeMillis();
        return now < c.get("UseStart").getAsLong() || now > c.get("UseEnd").getAsLong();
    }

    /** Its use time is over. */
    static boolean ended(JsonObject c) {
        return System.currentTimeMillis() > c.get("UseEnd").getAsLong();
    }

    /** It can be taken now. */
    static boolean open(JsonObject c) {
        long now = System.currentTimeMillis();
        return c.get("TakeStart").getAsLong() <= now && now <= c.get("TakeEnd").getAsLong();
    }

    static List<JsonObject> takeable(Request r) {
        return Json.filter(r.data.list("coupons", "ecoupons"), c -> open(c) && !c.get("IsFirstDownload").getAsBoolean());
    }

    /** The details of the shop's coupons that can be taken now (the shop introduction's); a sale page's are those used online. */
    static JsonArray offered(Request r, boolean online) {
        JsonArray list = new JsonArray();
        for (JsonObject c : r.data.list("coupons", "ecoupons")) {
            if (open(c) && (!online || c.get("IsOnline").getAsBoolean())) {
                list.add(detail(r, c));
            }
        }
        return list;
    }

    static int left(Request r, JsonObject c) {
        return c.get("TotalQty").getAsInt() - r.state.countTaken(c.get("Id").getAsInt());
    }

    static double cartTotal(Request r) {
        double total = 0;
        for (JsonObject l : CartHandlers.lines(r)) {
            JsonObject sku = BrowseHandlers.sku(r, l.get("SaleProductSKUId").getAsLong());
            total += sku == null ? 0 : number(sku, "Price") * l.get("Qty").getAsInt();
        }
        return total;
    }

    static JsonObject taken(Request r, int couponId, int slaveId) {
        for (JsonObject t : r.state.coupons(owner(r))) {
            if (t.get("ECouponId").getAsInt() == couponId && (slaveId == 0 || t.get("SlaveId").getAsInt() == slaveId)) {
                return t;
            }
        }
        return null;
    }

    static JsonObject storeTaken(Request r, int couponId) {
        for (JsonObject t : r.state.coupons("store:" + owner(r))) {
            if (t.get("ECouponId").getAsInt() == couponId) {
                return t;
            }
        }
        return null;
    }

    /** How many of the store coupon all members have taken (the app's usage_limit, against its count_limit). */
    static int storeTakenByAll(Request r, int couponId) {
        int n = 0;
        synchronized (r.state) {
            for (String key : r.state.coupons.keySet()) {
                if (key.startsWith("store:")) {
                    for (JsonObject t : r.state.coupons.get(key)) {
                        n += t.get("ECouponId").getAsInt() == couponId ? 1 : 0;
                    }
                }
            }
        }
        return n;
    }

    /** A store coupon of a kind given to members rather than taken (the app's CouponFilter.isAutoCoupon). */
    static boolean automatic(JsonObject c) {
        return c != null && java.util.Arrays.asList("vip", "opencard", "birthday", "locationwizard").contains(text(c, "Kind").toLowerCase());
    }

    static JsonObject storeTakenBySlave(Request r, int slaveId) {
        for (JsonObject t : r.state.coupons("store:" + owner(r))) {
            if (t.get("SlaveId").getAsInt() == slaveId) {
                return t;
            }
        }
        return null;
    }

    static JsonObject take(Request r, JsonObject c, boolean firstDownload, boolean forPoints) {
        if (c == null) {
            return fail("API0009", "No such coupon.");
        }
        long now = System.currentTimeMillis();
        if (firstDownload != c.get("IsFirstDownload").getAsBoolean()) {
            return fail(firstDownload ? "API0003" : "API0002", "This coupon can't be taken here.");
        }
        if (!forPoints && number(c, "ExchangePointCost") > 0) {
            return fail("API0002", "This coupon is exchanged for points in the point exchange.");
        }
        if (now < c.get("TakeStart").getAsLong() || now > c.get("TakeEnd").getAsLong()) {
            return fail(firstDownload ? "API0003" : "API0002", "This coupon can't be taken now.");
        }
        synchronized (r.state) {
            int mine = 0;
            for (JsonObject t : r.state.coupons(owner(r))) {
                mine += t.get("ECouponId").getAsInt() == c.get("Id").getAsInt() ? 1 : 0;
            }
            if (mine >= c.get("QtyLimit").getAsInt()) {
                return envelope("API2001", null, "You have taken this coupon already.");
            }
            if (left(r, c) <= 0) {
                return fail("API0002", "All coupons have been taken.");
            }
            JsonObject t = r.state.takeCoupon(owner(r), c.get("Id").getAsInt());
            return ok(text(t, "Code"));
        }
    }

    static JsonObject detail(Request r, JsonObject c) {
        return obj("Id", c.get("Id").getAsInt(), "Name", text(c, "Name"), "Description", text(c, "Description"),
                "EcouponWording", text(c, "Description"), "ShopId", r.data.shopId(), "ShopName", text(r.data.shop(), "ShopName"),
                "ImgUrl", BrowseHandlers.url(r, "/images/coupon.png"), "Code", text(c, "Code"),
                "TotalGiftLimit", String.valueOf(c.get("TotalQty").getAsInt()), "QtyLimit", c.get("QtyLimit").getAsInt(),
                "DiscountPrice", number(c, "DiscountPrice"), "TypeDef", text(c, "TypeDef"),
                "StartDateTime", date(c.get("TakeStart").getAsLong()), "EndDateTime", date(c.get("TakeEnd").getAsLong()),
                "UsingStartDateTime", date(c.get("UseStart").getAsLong()), "UsingEndDateTime", date(c.get("UseEnd").getAsLong()),
                "TotalQty", c.get("TotalQty").getAsInt(), "IsSingleCode", !text(c, "Code").isEmpty(),
                "CouponTotalCount", left(r, c), "TakeEndTimeWarningText", "",
                "ECouponMaxDiscountLimit", number(c, "MaxDiscount"), "ECouponUsingMinPrice", number(c, "MinPrice"),
                "HasECouponUsingMinPrice", number(c, "MinPrice") > 0, "IsOnline", c.get("IsOnline").getAsBoolean(),
                "IsOffline", c.get("IsOffline").getAsBoolean(), "ExchangePointCost", number(c, "ExchangePointCost"));
    }

    static JsonObject verifyData(Request r, JsonObject t) {
        JsonObject m = r.member();
        return obj("ECouponId", t.get("ECouponId").getAsInt(), "ECouponSlaveId", t.get("SlaveId").getAsInt(),
                "BarCodeTypeDef", "Code_128", "BarCodeTimeStamp", System.currentTimeMillis(), "IsUsingCustomVerificationCode", false,
                "VipMemberBarCode", obj("BarCode", m == null ? "" : text(m, "BarcodeValue"), "BarCodeTypeDef", "Code_128"),
                "ECouponCode", text(t, "Code"), "ECouponCustomVerificationCode1", "", "ECouponCustomVerificationCode2", "",
                "ECouponCustomVerificationCode3", "",
                "UsingDateTime", t.has("UseTime") ? date(t.get("UseTime").getAsLong()) : null, "UsingStore", t.has("UseTime") ? "Store" : "");
    }

    static JsonObject storeCoupon(Request r, JsonObject c) {
        JsonObject t = storeTaken(r, c.get("Id").getAsInt());
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonObject coupon = obj("id", c.get("Id").getAsInt(), "user_coupon_id", t == null ? 0 : t.get("SlaveId").getAsInt(),
                "type_id", 1, "type", text(c, "Kind"), "kind", text(c, "Kind"), "name", text(c, "Name"), "description", text(c, "Description"),
                "store", text(c, "Store"), "remark", "", "use_start_date", f.format(new java.util.Date(c.get("UseStart").getAsLong())),
                "use_end_date", f.format(new java.util.Date(c.get("UseEnd").getAsLong())), "count_limit", c.get("CountLimit").getAsInt(),
                "usage_limit", storeTakenByAll(r, c.get("Id").getAsInt()), "isEnabled", true, "user_take_status", t != null,
                "user_usage_status", t != null && t.get("IsUsed").getAsBoolean(), "serial_number_origin_type", text(c, "SerialType"),
                "serial_number_barcode_type", "Code_128", "serial_number_limit", 1,
                "serial_number1", t == null ? "" : text(t, "Code"), "serial_number2", "", "serial_number3", "",
                "family_famiport_button_name", text(c, "FamiportButtonName"));
        return obj("id", c.get("Id").getAsInt(), "start_date", f.format(new java.util.Date(c.get("Start").getAsLong())),
                "end_date", f.format(new java.util.Date(c.get("End").getAsLong())), "coupon", coupon,
                "content", obj("id", c.get("ContentId").getAsInt(), "title", text(c, "ContentTitle"), "uuid", ""),
                "shop", obj("theme_color", "#2E7D32", "title", text(r.data.shop(), "ShopName")));
    }
}
