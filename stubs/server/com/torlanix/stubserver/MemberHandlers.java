package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.torlanix.stubserver.Json.date;
import static com.torlanix.stubserver.Json.envelope;
import static com.torlanix.stubserver.Json.fail;
import static com.torlanix.stubserver.Json.number;
import static com.torlanix.stubserver.Json.obj;
import static com.torlanix.stubserver.Json.ok;
import static com.torlanix.stubserver.Json.page;
import static com.torlanix.stubserver.Json.text;
import static com.torlanix.stubserver.StartupHandlers.isShop;

/**
 * Members: the phone login and register steps (AuthV3, with the API3xxx codes the login screens
 * handle: xx1 on, xx2 refused with a message, xx9 failed), the member data and its form, points
 * and their history, tiers and cards, the e-mail and push settings, and the notification list.
 * A login sets the auth cookie, which later requests carry, and moves the device's guest cart
 * into the member's.
 */
final class MemberHandlers implements ShopServer.Handlers {

    @Override
    public void register(ShopServer.Routes routes) {
        routes.get("/WebAPI/countryProfile/GetCountryProfileListByShopId", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject c : r.data.list("members", "countryProfiles")) {
                list.add(c);
            }
            return ok(list);
        });

        // Registered phone: API3021 (go on to the password); unknown phone: API3022 (offer to
        // register); a number the country's pattern refuses: API3029.
        routes.post("/WebAPI/AuthV3/GetNineYiMemberRegisterStatus", r -> {
            JsonObject country = country(r);
            String phone = r.str("cellPhone", "");
            if (country == null || !phone.matches(text(country, "Pattern"))) {
                return envelope("API3029", null, "Please check the phone number.");
            }
            return r.state.memberByPhone(r.str("countryCode"), phone) != null
                    ? envelope("API3021", null, "")
                    : envelope("API3022", null, "This number is not a member yet. Register now?");
        });

        routes.post("/WebAPI/AuthV3/LoginNineYiMember", r -> {
            JsonObject m = r.state.memberByPhone(r.str("countryCode"), r.str("cellPhone", ""));
            // A member made by a Facebook registration has no password to log in with.
            if (m == null || text(m, "Password").isEmpty() || !text(m, "Password").equals(r.str("password", ""))) {
                return envelope("API3092", null, "The phone number or password is wrong.");
            }
            String token = r.state.login(m);
            r.setCookie(ShopState.AUTH_COOKIE, token, ShopState.LOGIN_MAX_AGE);
            r.state.moveCart(r.cookie(ShopState.DEVICE_COOKIE), m);
            JsonObject answer = envelope("API3091", token, "");
            answer.addProperty("uAUTH", token);
            return answer;
        });

        // Sends the verify code (this server's code is members.json's verifyCode): API3031 sent,
        // API3032 the phone is a member already.
        routes.post("/WebAPI/AuthV3/CreateNineYiMemberRegisterRequest", r -> {
            if (r.state.memberByPhone(r.str("countryCode"), r.str("cellPhone", "")) != null) {
                return envelope("API3032", null, "This number is already a member.");
            }
            return envelope("API3031", null, "");
        });

        // A password reset for a member's phone: API3151 go on to the verify code, API3159 not a member.
        routes.post("/WebAPI/AuthV3/CreateNineYiMemberResetPasswordRequest", r ->
                r.state.memberByPhone(r.str("countryCode"), r.str("cellPhone", "")) == null
                        ? envelope("API3159", null, "This number is not a member.")
                        : envelope("API3151", null, ""));

        // The verify code: API3061 right (go on to the password), API3062 wrong.
        routes.post("/WebAPI/AuthV3/ConfirmNineYiMemberVerifyCode", r ->
                r.data.get("members", "verifyCode").getAsString().equals(r.str("code", ""))
                        ? envelope("API3061", null, "")
                        : envelope("API3062", null, "The verify code is wrong."));

        // Here a resend only answers API3051. Nothing is sent, and the code to enter stays the
        // fixed verifyCode of members.json, where a live service would send the member a new code.
        routes.post("/WebAPI/AuthV3/ResendVerifyCode", r -> envelope("API3051", null, ""));

        // Verifying the phone by a call: asked here (API3031, or API3032 for a number the country's
        // pattern refuses); GetPhoneDialVerifyStatus then finds it done (API3041 with the phone) or
        // never asked (API3042). This server takes every asked call as answered.
        routes.post("/WebAPI/AuthV3/ConfirmNineYiMemberPhoneDialVerify", r -> {
            JsonObject country = country(r);
            String phone = r.str("cellPhone", "");
            if (country == null || !phone.matches(text(country, "Pattern"))) {
                return envelope("API3032", null, "Please check the phone number.");
            }
            synchronized (r.state) {
                r.state.phoneVerifies.put(r.owner() + "|" + r.str("verifyType", "Register"), phone);
            }
            return envelope("API3031", null, "");
        });

        routes.post("/WebAPI/AuthV3/GetPhoneDialVerifyStatus", r -> {
            String phone;
            synchronized (r.state) {
                phone = r.state.phoneVerifies.get(r.owner() + "|" + r.str("verifyType", "Register"));
            }
            return phone == null ? envelope("API3042", null, "No call was asked for.") : envelope("API3041", phone, "");
        });

        // Register: API3081 and logged in; API3083 the phone is a member already; API3082 a
        // password shorter than 6.
        routes.post("/WebAPI/AuthV3/FinishNineYiMemberRegister", r -> {
            String phone = r.str("cellPhone", "");
            String password = r.str("password", "");
            if (r.state.memberByPhone(r.str("countryCode"), phone) != null) {
                return envelope("API3083", null, "This number is already a member.");
            }
            if (password.length() < 6) {
                return envelope("API3082", null, "The password needs at least 6 characters.");
            }
            JsonObject m = r.state.addMember(r.str("countryCode"), phone, password);
            String token = r.state.login(m);
            r.setCookie(ShopState.AUTH_COOKIE, token, ShopState.LOGIN_MAX_AGE);
            r.state.moveCart(r.cookie(ShopState.DEVICE_COOKIE), m);
            return envelope("API3081", token, "");
        });

        routes.post("/WebAPI/AuthV3/FinishNineYiMemberResetPassword", r -> {
            JsonObject m = r.state.memberByPhone(r.str("countryCode"), r.str("cellPhone", ""));
            if (m == null) {
                return envelope("API3162", null, "This number is not a member.");
            }
            if (r.str("password", "").length() < 6) {
                return envelope("API3162", null, "The password needs at least 6 characters.");
            }
            synchronized (r.state) {
                m.addProperty("Password", r.str("password"));
            }
            // Reset and logged in, as at the end of a registration.
            String token = r.state.login(m);
            r.setCookie(ShopState.AUTH_COOKIE, token, ShopState.LOGIN_MAX_AGE);
            r.state.moveCart(r.cookie(ShopState.DEVICE_COOKIE), m);
            return envelope("API3161", token, "");
        });

        // Change password: API3171 changed, API3172 the old password is wrong, API3173 the new one
        // is not 6 to 20 letters or digits, API3179 not logged in.
        routes.post("/WebAPI/AuthV3/ChangeNineYiMemberPassword", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return envelope("API3179", null, "Please log in.");
            }
            if (!text(m, "Password").equals(r.str("oldPassword", ""))) {
                return envelope("API3172", null, "The current password is wrong.");
            }
            if (!r.str("newPassword", "").matches("[A-Za-z0-9]{6,20}")) {
                return envelope("API3173", null, "The new password needs 6 to 20 letters or digits.");
            }
            synchronized (r.state) {
                m.addProperty("Password", r.str("newPassword", ""));
            }
            return envelope("API3171", null, "The password is changed.");
        });

        // Facebook: the member whose FacebookToken the Facebook login handed out.
        // GetFacebookMemberRegisterStatus: API3101 a member (go on to log in), API3103 not one yet;
        // LoginFacebookMember: API3141 logged in, API3149 not a member.
        routes.post("/WebAPI/AuthV3/GetFacebookMemberRegisterStatus", r -> facebookMember(r) != null
                ? envelope("API3101", null, "")
                : envelope("API3103", null, "This Facebook account is not a member yet."));

        routes.post("/WebAPI/AuthV3/LoginFacebookMember", r -> {
            JsonObject m = facebookMember(r);
            if (m == null) {
                return envelope("API3149", null, "This Facebook account is not a member.");
            }
            String token = r.state.login(m);
            r.setCookie(ShopState.AUTH_COOKIE, token, ShopState.LOGIN_MAX_AGE);
            r.state.moveCart(r.cookie(ShopState.DEVICE_COOKIE), m);
            return envelope("API3141", token, "");
        });

        // A Facebook account that is not a member registers with its phone: API3111 the verify code
        // sent, API3112 a number the country's pattern refuses, API3113 the phone is a member already.
        routes.post("/WebAPI/AuthV3/CreateFacebookMemberRegisterRequest", r -> {
            JsonObject country = country(r);
            String phone = r.str("cellPhone", "");
            if (country == null || !phone.matches(text(country, "Pattern"))) {
                return envelope("API3112", null, "Please check the phone number.");
            }
            return r.state.memberByPhone(r.str("countryCode"), phone) != null
                    ? envelope("API3113", null, "This number is already a member.")
                    : envelope("API3111", null, "");
        });

        // Its verify code: API3121 the phone becomes a member (no password yet) linked to the
        // Facebook account whose token comes along, and is logged in; API3122 a wrong code; API3123
        // the phone is a member already; API3129 no Facebook account.
        routes.post("/WebAPI/AuthV3/ConfirmFacebookMemberVerifyCode", r -> {
            String phone = r.str("cellPhone", "");
            if (r.str("token", "").isEmpty()) {
                return envelope("API3129", null, "Please log in with Facebook again.");
            }
            if (!r.data.get("members", "verifyCode").getAsString().equals(r.str("code", ""))) {
                return envelope("API3122", null, "The verify code is wrong.");
            }
            if (r.state.memberByPhone(r.str("countryCode"), phone) != null) {
                return envelope("API3123", null, "This number is already a member.");
            }
            JsonObject m = r.state.addMember(r.str("countryCode"), phone, "");
            synchronized (r.state) {
                m.addProperty("FacebookToken", r.str("token"));
            }
            String token = r.state.login(m);
            r.setCookie(ShopState.AUTH_COOKIE, token, ShopState.LOGIN_MAX_AGE);
            r.state.moveCart(r.cookie(ShopState.DEVICE_COOKIE), m);
            return envelope("API3121", token, "");
        });

        routes.post("/WebAPI/AuthV3/GetShopThirdpartyAuthInfo", r -> ok(obj("EnableThirdpartyAuthMember",
                r.data.object("shop", "staticSetting").getAsJsonObject("ThirdpartyBasedAuthSetting").get("IsThirdpartyBasedAuthEnabled").getAsBoolean(),
                "ThirdpartyAuthTypeDef", "", "ThirdpartyAuthButtonContent", "", "ThirdPartyOAuthUrl", "")));

        // ---- member data
        routes.post("/webapi/VipMember/GetVipInfo", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            return envelope(m.get("IsVip").getAsBoolean() ? "API0001" : "API0003", vipData(m, r.data.shopId()), "");
        });

        routes.get("/webapi/VipMember/GetVIPMemberItemV2", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            JsonArray items = new JsonArray();
            items.add(item("FullName", "Name", "Text", text(m, "FullName"), true));
            items.add(item("Gender", "Gender", "DropDownList", String.valueOf(m.get("Gender").getAsInt()), false));
            items.add(item("Email", "E-mail", "Text", text(m, "Email"), false));
            items.add(item("Birthday", "Birthday", "DateTime", text(m, "Birthday"), false));
            JsonArray cities = new JsonArray();
            for (JsonObject c : r.data.list("stores", "cities")) {
                JsonArray districts = new JsonArray();
                for (JsonObject a : r.data.list("stores", "areas")) {
                    if (a.get("CityId").getAsInt() == c.get("CityId").getAsInt()) {
                        districts.add(obj("ZipCode", a.get("ZipCode").getAsInt(), "District", text(a, "AreaName")));
                    }
                }
                cities.add(obj("City", text(c, "CityName"), "DistrictList", districts));
            }
            return ok(obj("Member", items, "CityArea", cities));
        });

        // The member's form (vipMemberInfo: FullName, Gender, Email, Birthday); RegisterVIPMember
        // and BindingShopLocationVIPMember also make the member a store member (LocationVip) with
        // a card and its barcode (the card kept if the member has one).
        ShopServer.Handler save = r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            JsonObject post = r.json();
            JsonObject info = new JsonObject();
            if (post.has("vipMemberInfo") && post.get("vipMemberInfo").isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : post.getAsJsonObject("vipMemberInfo").entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        info.add(e.getKey(), e.getValue());
                    }
                }
            }
            String name = info.has("FullName") ? info.get("FullName").getAsString().trim() : text(m, "FullName");
            if (name.isEmpty()) {
                return fail("API0002", "Please fill in your name.");
            }
            synchronized (r.state) {
                m.addProperty("FullName", name);
                for (String key : new String[]{"Email", "Birthday"}) {
                    if (info.has(key)) {
                        m.addProperty(key, info.get(key).getAsString());
                    }
                }
                if (info.has("Gender")) {
                    m.addProperty("Gender", Integer.parseInt(info.get("Gender").getAsString()));
                }
                m.addProperty("IsVip", true);
                if (!r.path.toLowerCase().contains("insertorupdate")) {
                    m.addProperty("StatusTypeDef", "LocationVip");
                    if (m.get("MemberCardId").getAsLong() == 0) {
                        m.addProperty("MemberCardId", 7000 + m.get("MemberId").getAsInt());
                        m.addProperty("BarcodeValue", String.format("%d%06d", m.get("MemberCardId").getAsInt(), m.get("MemberId").getAsInt()));
                    }
                }
            }
            return ok(text(m, "MemberCode"));
        };
        routes.post("/webapi/VipMember/RegisterVIPMember", save);
        routes.post("/webapi/VIPMember/InsertOrUpdateVIPMember", save);
        routes.post("/webapi/VipMember/BindingShopLocationVIPMember", save);

        routes.get("/webapi/Shop/GetVipMemberDisplaySettings/{shopId}", r -> isShop(r)
                ? ok(obj("IsShowTotalTradesSum", true, "IsShowTierTradesSum", true, "IsShowLoyaltyPointInfo", true, "IsShowPointExchangeECoupon", true))
                : fail("API0003", "no shop " + r.str("shopId")));

        routes.get("/webapi/VipMember/GetVipShopInfo", r -> isShop(r)
                ? ok(obj("LocationBindingButtonName", "Bind your store card"))
                : fail("API0003", "no shop " + r.str("shopId")));

        routes.post("/webapi/CrmMember/GetCrmMemberTier/{shopId}", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            JsonObject tier = tier(r, m);
            double sum = number(m, "MobileTradesSum") + number(m, "LocationTradesSum");
            return ok(obj("ShopId", r.data.shopId(), "MemberId", m.get("MemberId").getAsInt(), "MemberCardId", tier.get("Id").getAsInt(),
                    "MemberCardName", text(tier, "Name"), "MemberCardLevel", tier.get("Id").getAsInt(),
                    "MemberCardImagePath", BrowseHandlers.url(r, "/images/card" + tier.get("Id").getAsInt() + ".png"),
                    "StartDateTime", date(yearStart(0)), "EndDateTime", date(yearStart(1)),
                    "DailySummary", obj("TradesSum", sum, "UpdatedDate", java.time.LocalDate.now(TAIPEI).toString())));
        });

        routes.post("/WebAPI/CrmShopMemberCard/GetCrmShopMemberCardInfo/{shopId}", r -> {
            JsonArray cards = new JsonArray();
            for (JsonObject t : r.data.list("members", "tiers")) {
                JsonArray up = new JsonArray();
                up.add(obj("Type", "TradesSum", "Value", t.get("MinSpend").getAsInt(), "UpgradeType", "Total"));
                // To keep a tier, spend its minimum again within the year.
                JsonArray renew = new JsonArray();
                renew.add(obj("Type", "TradesSum", "Value", t.get("MinSpend").getAsInt()));
                cards.add(obj("Id", t.get("Id").getAsInt(), "Name", text(t, "Name"), "Level", t.get("Id").getAsInt(),
                        "ImagePath", BrowseHandlers.url(r, "/images/card" + t.get("Id").getAsInt() + ".png"),
                        "UpgradeConditionList", up, "RenewConditionList", renew, "ExpireDay", 365,
                        "Description", "Spend " + t.get("MinSpend").getAsInt() + " in a year."));
            }
            return ok(obj("MemberCardSetting", obj("Description", "Tiers follow what you spend in a year."), "MemberCardList", cards));
        });

        ShopServer.Handler present = r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            // The birthday as the form saves it: year-month-day, the month with one or two digits.
            String[] birthday = text(m, "Birthday").split("-");
            boolean birthdayMonth = birthday.length >= 2
                    && Integer.parseInt(birthday[1]) == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
            boolean enable = r.path.toLowerCase().contains("birthday") ? birthdayMonth && m.get("IsVip").getAsBoolean()
                    : r.path.toLowerCase().contains("nonvip") != m.get("IsVip").getAsBoolean();
            // The app takes a present status as given only with the message Success.
            return envelope("API0001", obj("EnablePresentBtn", enable, "SourceType", "ECoupon", "SourceId", "401"), "Success");
        };
        routes.post("/webapi/VipMember/GetBirthdayPresentStatus", present);
        routes.post("/webapi/VipMember/GetNonVIPOpenCardPresentStatus", present);
        routes.post("/webapi/VipMember/GetOpenCardPresentStatus", present);

        routes.get("/WebApi/VipMember/GetVipMemberBenefits", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            StringBuilder html = new StringBuilder("<ul>");
            for (JsonObject t : r.data.list("members", "tiers")) {
                html.append("<li>").append(text(t, "Name")).append(": spend ").append(t.get("MinSpend").getAsInt()).append(" a year</li>");
            }
            return ok(html.append("</ul>").toString());
        });

        routes.get("/webapi/VIPMember/GetVipMemberCustomLinkSettings", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : r.data.object("shop", "brand").entrySet()) {
                list.add(obj("GroupName", e.getKey(), "DisplayText", text(e.getValue().getAsJsonObject(), "DisplayText"), "IsEnable", true));
            }
            return ok(list);
        });

        // The member's orders (those paid through this server) by shipping state.
        routes.get("/webapi/MemberTradesOrder/GetShippingStatusForUser", r -> {
            if (r.member() == null) {
                return fail("API0002", "Please log in.");
            }
            int waiting = 0, finished = 0, arrived = 0;
            for (JsonObject o : r.state.orders(r.owner())) {
                String s = text(o, "Status");
                waiting += "WaitingToShipping".equals(s) ? 1 : 0;
                finished += "ShippingFinish".equals(s) ? 1 : 0;
                arrived += "Arrived".equals(s) ? 1 : 0;
            }
            return ok(obj("WaitingToShippingCount", waiting, "ShippingFinishCount", finished, "ShippingArrivedCount", arrived,
                    "HasPartialShippingFinish", false));
        });

        // The gifts a member gets for spending this year: the coupons whose minimum the member's
        // spending has reached.
        routes.post("/webapi/VipMember/GetMemberPresentWithPurchase", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            double spent = number(m, "MobileTradesSum") + number(m, "LocationTradesSum");
            for (JsonObject o : r.state.orders(r.owner())) {
                spent += number(o, "Total");
            }
            // The next spending step (ten times a coupon's minimum) above what the member spent: the
            // cap to reach and the coupons the member then gets; past the top step, no data.
            double cap = 0;
            for (JsonObject c : r.data.list("coupons", "ecoupons")) {
                double step = number(c, "MinPrice") * 10;
                if (step > spent && (cap == 0 || step < cap)) {
                    cap = step;
                }
            }
            if (cap == 0) {
                return ok(null);
            }
            JsonArray gifts = new JsonArray();
            for (JsonObject c : r.data.list("coupons", "ecoupons")) {
                if (cap > 0 && number(c, "MinPrice") * 10 == cap) {
                    gifts.add(obj("Id", c.get("Id").getAsInt(), "Name", text(c, "Name"), "DiscountPrice", (int) number(c, "DiscountPrice")));
                }
            }
            return ok(obj("ShopId", r.data.shopId(), "MemberId", m.get("MemberId").getAsInt(), "MemberCardLevel", tier(r, m).get("Id").getAsInt(),
                    "StartDateTime", date(yearStart(0)), "EndDateTime", date(yearStart(1)), "DurationTotal", (int) spent,
                    "QualifiedCap", (int) cap, "WillGetPresents", gifts));
        });

        // After a login: the device's favourites join the member's.
        routes.post("/webapi/Auth/MergeMemberFavorites", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.").toString();
            }
            String guid = r.cookie(ShopState.DEVICE_COOKIE);
            synchronized (r.state) {
                r.state.favorites(r.owner()).addAll(r.state.favorites("guest:" + (guid == null ? "" : guid)));
            }
            return ok(r.state.favorites(r.owner()).size()).toString();
        });

        // ---- points
        routes.get("/WebApi/LoyaltyPoint/GetPoints", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            double total = 0;
            JsonArray list = new JsonArray();
            JsonObject earliest = null;
            long now = System.currentTimeMillis();
            for (JsonObject p : Json.list(m.getAsJsonArray("Points"))) {
                if (p.get("Expire").getAsLong() < now || number(p, "BalancePoint") <= 0) {
                    continue;
                }
                JsonObject info = obj("BalancePoint", number(p, "BalancePoint"), "ExpireDateTime", date(p.get("Expire").getAsLong()));
                list.add(info);
                total += number(p, "BalancePoint");
                if (earliest == null || p.get("Expire").getAsLong() < earliest.get("ms").getAsLong()) {
                    earliest = info.deepCopy();
                    earliest.addProperty("ms", p.get("Expire").getAsLong());
                }
            }
            if (earliest != null) {
                earliest.remove("ms");
            }
            return ok(obj("TotalBalancePoint", total, "PointList", list, "EarliestExpirationPoint", earliest));
        });

        // The brand header's point balance (the URL the brand settings name).
        routes.get("/webapi/OuterPoint/GetPoint", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            double total = 0;
            for (JsonObject p : Json.list(m.getAsJsonArray("Points"))) {
                if (p.get("Expire").getAsLong() >= System.currentTimeMillis()) {
                    total += number(p, "BalancePoint");
                }
            }
            return ok(obj("Point", (int) total));
        });

        routes.get("/WebApi/LoyaltyPoint/GetTransactions", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "Please log in.");
            }
            List<JsonObject> all = Json.list(m.getAsJsonArray("Transactions"));
            all.sort(Json.byNumber("Date").reversed());
            JsonArray list = new JsonArray();
            for (JsonObject t : page(all, r.integer("startIndex", 0), r.integer("maxCount", 20))) {
                JsonObject e = Json.pick(t, "Code", "Points", "OccurType", "DisplayForOccurType", "DisplayForOrderId", "DisplayForOccurInfo");
                e.addProperty("Date", date(t.get("Date").getAsLong()));
                list.add(e);
            }
            return ok(obj("TransactionList", list, "TotalCount", all.size()));
        });

        // ---- e-mail and push settings
        routes.get("/WebAPI/VipMember/GetVipMemberEmailNotification/{shopId}", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return obj("ReturnCode", "API0002", "Messagae", "Please log in.");
            }
            JsonObject data = m.getAsJsonObject("EmailSettings").deepCopy();
            data.addProperty("Email", text(m, "Email"));
            return obj("ReturnCode", "API0001", "Data", data, "Messagae", "");
        });

        routes.post("/WebAPI/VipMember/UpdateVipMemberEmailNotification", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return obj("ReturnCode", "API0002", "Messagae", "Please log in.");
            }
            JsonObject body = r.json();
            // The e-mail the settings send back: an address, or none (a new member has none yet).
            if (body.has("Email") && !body.get("Email").isJsonNull() && !body.get("Email").getAsString().matches("([^@\\s]+@[^@\\s]+\\.[^@\\s]+)?")) {
                return obj("ReturnCode", "API0002", "Messagae", "Please check the e-mail address.");
            }
            synchronized (r.state) {
                JsonObject settings = m.getAsJsonObject("EmailSettings");
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (e.getKey().equals("Email")) {
                        m.add("Email", e.getValue());
                    } else if (settings.has(e.getKey()) && !e.getValue().isJsonNull()) {
                        settings.add(e.getKey(), e.getValue());
                    }
                }
            }
            return obj("ReturnCode", "API0001", "Messagae", "");
        });

        // The app names its device by the push token it has (none on a device without one): the
        // request's device (its app guid cookie) stands for it.
        routes.post("/webapi/APPNotification/GetAllAppPhshProfileDataV2", r -> {
            JsonObject device = r.state.device(r.str("GUID"));
            device = device != null ? device : r.state.device(r.cookie(ShopState.DEVICE_COOKIE));
            if (device == null) {
                return fail("API0003", "unknown app guid");
            }
            JsonArray list = new JsonArray();
            synchronized (r.state) {
                JsonObject switches = device.has("push") ? device.getAsJsonObject("push") : new JsonObject();
                for (JsonElement type : r.data.get("notifications", "pushProfileTypes").getAsJsonArray()) {
                    boolean on = !switches.has(type.getAsString()) || switches.get(type.getAsString()).getAsBoolean();
                    list.add(obj("GUID", r.str("GUID"), "type", type.getAsString(), "switchValue", on));
                }
            }
            JsonObject m = r.member();
            return ok(obj("MemberID", m == null ? 0 : m.get("MemberId").getAsInt(), "APPPushProfileList", list));
        });

        routes.post("/webapi/APPNotification/SetAPPPushProfileDataV2", r -> {
            JsonObject body = r.json();
            if (!body.has("appPushProfileDataEntites")) {
                return fail("API0002", "no settings");
            }
            for (JsonObject p : Json.list(body.getAsJsonArray("appPushProfileDataEntites"))) {
                JsonObject device = r.state.device(text(p, "GUID"));
                device = device != null ? device : r.state.device(r.cookie(ShopState.DEVICE_COOKIE));
                if (device == null) {
                    return fail("API0003", "unknown app guid");
                }
                synchronized (r.state) {
                    if (!device.has("push")) {
                        device.add("push", new JsonObject());
                    }
                    device.getAsJsonObject("push").addProperty(text(p, "type"), p.get("switchValue").getAsBoolean());
                }
            }
            return ok("");
        });

        // Newest first, paged.
        routes.post("/webapi/notificationcenter/getfrontendList", r -> {
            List<JsonObject> all = new ArrayList<>(r.data.list("notifications", "messages"));
            all.sort(Json.byNumber("Time").reversed());
            JsonArray list = new JsonArray();
            // A message to one member (MemberId) is in that member's list only.
            JsonObject member = r.member();
            all.removeIf(n -> n.has("MemberId") && (member == null || n.get("MemberId").getAsInt() != member.get("MemberId").getAsInt()));
            for (JsonObject n : page(all, r.integer("startIndex", 0), r.integer("maxCount", 20))) {
                JsonObject e = Json.pick(n, "Title", "Content", "Type", "TargetType", "TargetId", "TraceFR");
                e.addProperty("IconUrl", BrowseHandlers.url(r, "/images/notify.png"));
                e.addProperty("DateTime", date(n.get("Time").getAsLong()));
                e.addProperty("TargetUrl", "http://" + r.server.hostAndPort() + "/ref/" + r.data.shopId() + "/" + text(n, "TargetType").toLowerCase() + "/" + n.get("TargetId").getAsInt());
                // The target's id, which the app routes the message by.
                e.addProperty("CustomField1", String.valueOf(n.get("TargetId").getAsInt()));
                e.addProperty("CustomField2", "");
                list.add(e);
            }
            return list;
        });
    }

    static JsonObject facebookMember(Request r) {
        String token = r.str("token", "");
        synchronized (r.state) {
            for (JsonObject m : r.state.members.values()) {
                if (!token.isEmpty() && token.equals(text(m, "FacebookToken"))) {
                    return m;
                }
            }
        }
        return null;
    }

    static JsonObject country(Request r) {
        String id = r.str("countryProfileId");
        for (JsonObject c : r.data.list("members", "countryProfiles")) {
            if (String.valueOf(c.get("Id").getAsInt()).equals(id) || (id == null && text(c, "CountryCode").equals(r.str("countryCode")))) {
                return c;
            }
        }
        return null;
    }

    /** The shop's time zone (the +0800 of its dates). */
    static final java.time.ZoneId TAIPEI = java.time.ZoneId.of("Asia/Taipei");

    /**
     * The start of the year the server runs in (years 0), or of one that many years later: a
     * member's tier and spending year run from one to the next.
     */
    static long yearStart(int years) {
        return java.time.LocalDate.now(TAIPEI).withDayOfYear(1).plusYears(years).atStartOfDay(TAIPEI).toInstant().toEpochMilli();
    }

    static JsonObject tier(Request r, JsonObject m) {
        double sum = number(m, "MobileTradesSum") + number(m, "LocationTradesSum");
        JsonObject best = null;
        for (JsonObject t : r.data.list("members", "tiers")) {
            if (sum >= number(t, "MinSpend")) {
                best = t;
            }
        }
        return best;
    }

    static JsonObject vipData(JsonObject m, int shopId) {
        JsonArray channels = new JsonArray();
        channels.add(obj("ChannelName", "Phone", "ChannelType", "CellPhone", "ChannelValue", text(m, "CellPhone")));
        if (!text(m, "Email").isEmpty()) {
            channels.add(obj("ChannelName", "E-mail", "ChannelType", "Email", "ChannelValue", text(m, "Email")));
        }
        return obj("MemberCode", text(m, "MemberCode"),
                "VipMemberCustomRuleList", m.has("CustomRules") ? m.get("CustomRules") : new JsonArray(),
                "VipMemberChannelList", channels,
                "VipMemberInfo", obj("FullName", text(m, "FullName"), "Gender", m.get("Gender").getAsInt()),
                // The barcode's type is the name of the format the app draws it in (CODE_128).
                "VipShopMemberCard", obj("Id", m.get("MemberCardId").getAsLong(), "BarcodeValue", text(m, "BarcodeValue"), "BarcodeTypeDef", "Code_128"),
                // The trades' times are texts the app shows as they come.
                "TradesInfo", obj("LastMobileTradesDateTime", shown(m.get("LastMobileTradesDateTime").getAsLong()), "MobileTradesSum", number(m, "MobileTradesSum"),
                        "LastLocationTradesDateTime", shown(m.get("LastLocationTradesDateTime").getAsLong()), "LocationTradesSum", number(m, "LocationTradesSum"),
                        "LastTradesDataUpdatedDateTime", shown(System.currentTimeMillis())),
                "VipMember", obj("Id", m.get("MemberId").getAsLong(), "MemberId", m.get("MemberId").getAsInt(), "OuterId", text(m, "MemberCode"),
                        "ShopId", shopId, "StatusTypeDef", m.has("StatusTypeDef") ? text(m, "StatusTypeDef") : m.get("IsVip").getAsBoolean() ? "Vip" : "Normal"));
    }

    static String shown(long epochMillis) {
        return new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(new java.util.Date(epochMillis));
    }

    static JsonObject item(String column, String name, String type, String value, boolean required) {
        JsonArray options = new JsonArray();
        if ("DropDownList".equals(type)) {
            options.add(obj("Desc", "Not given", "Value", "0"));
            options.add(obj("Desc", "Male", "Value", "1"));
            options.add(obj("Desc", "Female", "Value", "2"));
        }
        // Only a drop-down has a display (its choices); the app shows a field with one as a choice.
        JsonObject item = obj("ColumnName", column, "CustomName", name, "ColumnHint", name, "ColumnDataType", type,
                "IsBound", true, "IsReadOnly", false, "IsRequire", required, "IsUsing", true, "Value", value);
        if (options.size() > 0) {
            item.add("Display", obj("ColumnName", column, "DropDownEntities", options, "Note", ""));
        }
        return item;
    }
}
