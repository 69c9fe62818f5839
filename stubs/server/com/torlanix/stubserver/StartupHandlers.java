/*
 * Registers the startup routes on ShopServer.Routes. Each handler reads request fields and the
 * loaded shop data through Request, then answers with a JSON object built by Json's ok, fail or
 * obj, or with a Request.Status carrying an HTTP error code. isShop, which the other handler
 * classes also use, compares the shopId parameter with the data's shop id, and most routes check
 * it first. APPRegister checks the HMAC signature before it decrypts anything, stores the device
 * through ShopState and sets the device cookie. UpdateToken and UpdateAppAdTrackingId then find
 * that device by its guid and change it while holding the ShopState lock.
 */
package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.torlanix.stubserver.Json.fail;
import static com.torlanix.stubserver.Json.obj;
import static com.torlanix.stubserver.Json.ok;
import static com.torlanix.stubserver.Json.text;

/**
 * What the welcome page asks for before the app opens: the web API status, the app profile (with the
 * CDN host), the shop's static and contract settings, the device registration and token update, the
 * login check, the CMS state and theme; and the app version checks.
 */
final class StartupHandlers implements ShopServer.Handlers {

    @Override
    public void register(ShopServer.Routes routes) {
        routes.get("/webapi/APPNotification/checkwebapistatus", r -> r.data.object("shop", "webApiStatus"));

        routes.get("/WebAPI/APPNotification/GetMobileAppSettings/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonObject profile = r.data.object("shop", "appProfile").deepCopy();
            // The CDN host the app switches to: the host this request reached.
            profile.addProperty("CDNDomain", r.server.hostAndPort());
            return ok(profile);
        });

        routes.post("/WebAPI/ShopStaticSetting/GetShopStaticSetting", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            return ok(r.data.object("shop", "staticSetting"));
        });

        // CdnService.getShopContractSetting
        routes.get("/webapi/Shop/GetShopContractSetting/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            return ok(r.data.object("shop", "contractSetting"));
        });

        routes.post("/webapi/Shop/CheckAppIsEnable", r ->
                obj("IsEnable", isShop(r) && r.data.shop().get("IsAppEnabled").getAsBoolean()));

        routes.get("/webapi/shop/getforcedlogoutversionlist/{shopId}", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject v : r.data.list("shop", "forcedLogoutVersions")) {
                list.add(v);
            }
            return ok(list);
        });

        // The register data: the registration JSON (UDID, ShopID, token, ...) AES-CBC encrypted as
        // UTF-16LE text with the key's first 16 bytes as IV, in Base64, and signed with HMAC-SHA512
        // over time stamp, salt and cipher text, with the shop's keys (shop.json registerKeys). A
        // device that registers again (the same UDID, when it has one) keeps its app guid.
        routes.post("/webapi/APPNotification/APPRegister", r -> {
            JsonObject body = r.json();
            for (String part : new String[]{"timeStamp", "cipherText", "signature"}) {
                if (!body.has(part) || body.get(part).isJsonNull()) {
                    return fail("API0002", "missing " + part);
                }
            }
            JsonObject keys = r.data.object("shop", "registerKeys");
            String cipherText = body.get("cipherText").getAsString();
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(text(keys, "HmacKey").getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            StringBuilder signature = new StringBuilder();
            for (byte b : mac.doFinal((body.get("timeStamp").getAsString() + text(keys, "Salt") + cipherText)
                    .getBytes(StandardCharsets.UTF_8))) {
                signature.append(String.format("%02x", b));
            }
            if (!signature.toString().equalsIgnoreCase(body.get("signature").getAsString())) {
                return fail("API0002", "bad signature");
            }
            JsonObject registration;
            try {
                byte[] key = text(keys, "AesKey").getBytes(StandardCharsets.UTF_8);
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key, 0, 16));
                registration = JsonParser.parseString(new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)),
                        StandardCharsets.UTF_16LE)).getAsJsonObject();
            } catch (GeneralSecurityException | RuntimeException e) {
                return fail("API0002", "unreadable cipher text");
            }
            if (!text(registration, "ShopID").equals(String.valueOf(r.data.shopId()))) {
                return fail("API0003", "no shop " + text(registration, "ShopID"));
            }
            String guid = r.state.registerDevice(registration);
            // The device's id, kept ten years as a real server keeps it: the guest's cart and push switches go by it.
            r.setCookie(ShopState.DEVICE_COOKIE, guid, 315360000L);
            JsonObject answer = ok(guid);
            answer.addProperty("uAUTH", guid);
            return answer;
        });

        routes.post("/webapi/APPNotification/UpdateToken", r -> {
            JsonObject device = r.state.device(r.str("GUID"));
            if (device == null) {
                return fail("API0003", "unknown app guid");
            }
            synchronized (r.state) {
                device.addProperty("token", r.str("token", ""));
                device.addProperty("advertisingId", r.str("advertisingId", ""));
                device.addProperty("appVer", r.str("appVer", ""));
            }
            return ok(r.str("GUID"));
        });

        routes.post("/webapi/APPNotification/UpdateAppAdTrackingId", r -> {
            JsonObject device = r.state.device(r.str("guId"));
            if (device == null) {
                return fail("API0003", "unknown app guid");
            }
            synchronized (r.state) {
                device.addProperty("adTrackingId", r.str("adTrackingId", ""));
            }
            return ok(r.str("guId"));
        });

        routes.get("/webapi/AppAnnouncement/CheckLoginMemberStatus", r ->
                r.member() != null ? ok("") : fail("API0002", "not logged in"));

        // TrackService.collect: each hit is kept in the server's log; the answer is the hit count.
        routes.get("/collect", r -> {
            if (r.str("t") == null && r.str("ti") == null && r.str("cd") == null) {
                return new Request.Status(400, "no hit");
            }
            int hits = 0;
            for (String line : r.server.log) {
                hits += line.startsWith("GET /collect") ? 1 : 0;
            }
            return String.valueOf(hits);
        });

        // CMS (CmsService)
        routes.get("/cms/v1/shop/{shopId}/state", r -> {
            if (!isShop(r)) {
                return obj("result", false);
            }
            return r.data.object("cms", "state");
        });

        routes.get("/cms/v1/theme/{shopId}/{pageName}/{device}", r -> {
            JsonObject themes = r.data.object("cms", "themes");
            String page = r.str("pageName");
            if (!isShop(r) || !themes.has(page)) {
                return new Request.Status(404, fail("API0003", "no theme " + page));
            }
            return obj("construct", themes.get(page),
                    "imageRoutePath", "http://" + r.server.hostAndPort() + r.data.get("cms", "imageRoutePath").getAsString());
        });
    }

    /** Whether the request's shopId is this server's shop. */
    static boolean isShop(Request r) {
        String id = r.str("shopId");
        return id != null && id.equals(String.valueOf(r.data.shopId()));
    }
}
