package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.torlanix.stubserver.Json.fail;
import static com.torlanix.stubserver.Json.obj;
import static com.torlanix.stubserver.Json.ok;
import static com.torlanix.stubserver.Json.text;
import static com.torlanix.stubserver.StartupHandlers.isShop;

/**
 * Around the stores (data/lbs.json with the stores of data/stores.json): the geofence set (LBS) the
 * app registers (its stores near the device), and the location wizard's member info and beacon pairing.
 */
final class LbsHandlers implements ShopServer.Handlers {

    /** How far from the device a store's geofence is near enough to be registered (km). */
    static final double NEAR_KM = 50;

    private static double distance(JsonObject store, double lat, double lon) {
        return StoresHandlers.distanceKm(lat, lon, store.get("Latitude").getAsDouble(), store.get("Longitude").getAsDouble());
    }

    @Override
    public void register(ShopServer.Routes routes) {
        // WebApiService.getLbsList(shopId, lat, lon): the geofence set with the stores it covers near (lat, lon).
        routes.get("/webapi/Lbs/GetLbsList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonObject lbs = r.data.object("lbs", "lbs").deepCopy();
            Double lat = r.decimal("lat");
            Double lon = r.decimal("lon");
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement id : lbs.remove("Locations").getAsJsonArray()) {
                JsonObject s = Json.byId(r.data.list("stores", "locations"), "Id", id.getAsLong());
                // Given where the device is: the set's stores within NEAR_KM of it, nearest first.
                if (lat == null || lon == null || distance(s, lat, lon) <= NEAR_KM) {
                    stores.add(s);
                }
            }
            if (lat != null && lon != null) {
                stores.sort(Comparator.comparingDouble(s -> distance(s, lat, lon)));
            }
            JsonArray locations = new JsonArray();
            for (JsonObject s : stores) {
                locations.add(obj("LocationId", s.get("Id"), "LocationName", s.get("Name"),
                        "Latitude", String.valueOf(s.get("Latitude").getAsDouble()),
                        "Longitude", String.valueOf(s.get("Longitude").getAsDouble())));
            }
            lbs.add("LocationList", locations);
            return ok(lbs);
        });

        // The location wizard: the logged-in member's code and phone.
        routes.post("/webapi/Location/GetMemberInfo", r -> {
            JsonObject m = r.member();
            if (m == null) {
                return fail("API0002", "not logged in");
            }
            return ok(obj("MemberId", m.get("MemberId"), "MemberCode", m.get("MemberCode"),
                    "MemberCellPhone", m.get("CellPhone")));
        });

        // Beacon pairing: accepted when the beacon is a store's and the member is logged in.
        routes.post("/webapi/Location/AddLocationMemberRequest", r -> {
            if (r.member() == null) {
                return fail("API0002", "not logged in");
            }
            String uuid = r.str("uuid", "");
            for (JsonObject b : r.data.list("lbs", "beacons")) {
                if (text(b, "Uuid").equalsIgnoreCase(uuid)) {
                    return ok(obj("LocationId", b.get("LocationId"), "RequestType", r.str("requestType", "")));
                }
            }
            return fail("API0003", "no store with beacon " + uuid);
        });
    }
}
