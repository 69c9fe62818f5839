package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * What the app changes while the server runs: registered devices, members and their logins, carts,
 * favourites (the trace list), and the coupons taken and used. Keyed by the request's owner
 * ({@link Request#owner()}): the logged-in member, else the device.
 */
public final class ShopState {

    /** The cookie a login sets and the server reads the member from. */
    public static final String AUTH_COOKIE = "auth";
    /** How long the device keeps the login cookie, past the app's run: a login lasts until the log out (thirty days). */
    public static final long LOGIN_MAX_AGE = 2592000L;
    /** The cookie that carries the device's app guid (uAUTH of the register answer). */
    public static final String DEVICE_COOKIE = "uAUTH";

    private final ShopData data;
    final Map<Integer, JsonObject> members = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new LinkedHashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, Map<Long, JsonObject>> carts = new LinkedHashMap<>();
    final Map<String, Set<Integer>> favorites = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> coupons = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> orders = new LinkedHashMap<>();
    /** The phone dial verifications asked, by owner and verify type: the phone to verify. */
    final Map<String, String> phoneVerifies = new LinkedHashMap<>();
    /** The store employee (referee) each app guid named: {LocationId, EmpId, Name, LocationName}. */
    final Map<String, JsonObject> referees = new LinkedHashMap<>();
    private int nextMemberId = 1;
    private int nextCouponSlaveId = 1;

    ShopState(ShopData data) {
        this.data = data;
        for (JsonObject m : data.list("members", "members")) {
            JsonObject copy = m.deepCopy();
            members.put(copy.get("MemberId").getAsInt(), copy);
            nextMemberId = Math.max(nextMemberId, copy.get("MemberId").getAsInt() + 1);
        }
    }

    // ---- devices

    public synchronized String registerDevice(JsonObject registration) {
        for (Map.Entry<String, JsonObject> device : devices.entrySet()) {
            if (!Json.text(registration, "UDID").isEmpty()
                    && Json.text(device.getValue(), "UDID").equals(Json.text(registration, "UDID"))) {
                for (Map.Entry<String, com.google.gson.JsonElement> value : registration.entrySet()) {
                    device.getValue().add(value.getKey(), value.getValue());
                }
                return device.getKey();
            }
        }
        String guid = UUID.randomUUID().toString();
        devices.put(guid, registration);
        return guid;
    }

    public synchronized JsonObject device(String guid) {
        return guid == null ? null : devices.get(guid);
    }

    // ---- members and logins

    public synchronized JsonObject memberFor(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : members.get(id);
    }

    public synchronized JsonObject memberByPhone(String countryCode, String cellPhone) {
        for (JsonObject m : members.values()) {
            if (Json.text(m, "CellPhone").equals(cellPhone)
                    && (countryCode == null || Json.text(m, "CountryCode").equals(countryCode))) {
                return m;
            }
        }
        return null;
    }

    public synchronized JsonObject addMember(String countryCode, String cellPhone, String password) {
        JsonObject m = new JsonObject();
        int id = nextMemberId++;
        m.addProperty("MemberId", id);
        m.addProperty("MemberCode", String.format("M%06d", id));
        m.addProperty("CountryCode", countryCode);
        m.addProperty("CellPhone", cellPhone);
        m.addProperty("Password", password);
        m.addProperty("FullName", "");
        m.addProperty("Gender", 0);
        m.addProperty("IsVip", false);
        // The rest of a member as members.json's non-VIP member has it (no card, no trades yet).
        m.addProperty("Email", "");
        m.addProperty("Birthday", "");
        m.addProperty("MemberCardId", 0);
        m.addProperty("BarcodeValue", "");
        m.add("Points", new JsonArray());
        m.add("Transactions", new JsonArray());
        m.addProperty("MobileTradesSum", 0);
        m.addProperty("LastMobileTradesDateTime", 0);
        m.addProperty("LocationTradesSum", 0);
        m.addProperty("LastLocationTradesDateTime", 0);
        // The e-mails most members keep: news, orders, coupons and replies on, price drops and SMS off.
        m.add("EmailSettings", Json.obj("IsEnableEDM", true, "IsEnableTradesOrder", true, "IsEnablePriceReduction", false,
                "IsEnableECouponExpire", true, "IsEnableCustomerServerReply", true, "IsEnableEdmSMS", false));
        m.add("RewardPoints", new JsonObject());
        members.put(id, m);
        return m;
    }

    /** Logs the member in and returns the new session token. */
    public synchronized String login(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, member.get("MemberId").getAsInt());
        return token;
    }

    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    // ---- cart

    /** The owner's cart: SKU id to {SalePageId, SaleProductSKUId, Qty}, in the order added. */
    public synchronized Map<Long, JsonObject> cart(String owner) {
        Map<Long, JsonObject> cart = carts.get(owner);
        if (cart == null) {
            cart = new LinkedHashMap<>();
            carts.put(owner, cart);
        }
        return cart;
    }

    /**
     * At a login: the device's guest cart (its app guid's) joins the member's, the quantities of a SKU
     * in both added up as InsertItem adds them, and the guest's cart is emptied.
     */
    public synchronized void moveCart(String guid, JsonObject member) {
        Map<Long, JsonObject> cart = cart("member:" + member.get("MemberId").getAsString());
        Map<Long, JsonObject> guest = cart("guest:" + (guid == null ? "" : guid));
        for (Map.Entry<Long, JsonObject> line : guest.entrySet()) {
            JsonObject held = cart.get(line.getKey());
            if (held == null) {
                cart.put(line.getKey(), line.getValue());
            } else {
                held.addProperty("Qty", held.get("Qty").getAsInt() + line.getValue().get("Qty").getAsInt());
            }
        }
        guest.clear();
    }

    // ---- orders

    /** The owner's orders: {Id, Time, Total, Qty, Status}, oldest first. */
    public synchronized List<JsonObject> orders(String owner) {
        List<JsonObject> list = orders.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            orders.put(owner, list);
        }
        return list;
    }

    // ---- favourites

    public synchronized Set<Integer> favorites(String owner) {
        Set<Integer> set = favorites.get(owner);
        if (set == null) {
            set = new LinkedHashSet<>();
            favorites.put(owner, set);
        }
        return set;
    }

    // ---- coupons

    /** The coupons the owner has taken: {ECouponId, SlaveId, Code, IsUsed, TakeTime, UseTime}. */
    public synchronized List<JsonObject> coupons(String owner) {
        List<JsonObject> list = coupons.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            coupons.put(owner, list);
        }
        return list;
    }

    public synchronized JsonObject takeCoupon(String owner, int couponId) {
        JsonObject taken = new JsonObject();
        int slave = nextCouponSlaveId++;
        taken.addProperty("ECouponId", couponId);
        taken.addProperty("SlaveId", slave);
        taken.addProperty("Code", String.format("C%d-%05d", couponId, slave));
        taken.addProperty("IsUsed", false);
        taken.addProperty("TakeTime", System.currentTimeMillis());
        coupons(owner).add(taken);
        return taken;
    }

    public synchronized int countTaken(int couponId) {
        int n = 0;
        for (List<JsonObject> list : coupons.values()) {
            for (JsonObject c : list) {
                if (c.get("ECouponId").getAsInt() == couponId) {
                    n++;
                }
            }
        }
        return n;
    }
}
