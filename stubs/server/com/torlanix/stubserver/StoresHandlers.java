/*
 * Builds store answers from the "stores" data. stores() sorts the locations by Sequence and turns
 * each one into the app's form through store(), which joins the location's area and city by id.
 * When a position is given, store() also adds the distance from distanceKm, a haversine on a 6371
 * km sphere. The list routes filter this list, page it by startIndex and maxCount, and wrap it
 * with listData. listData drops the DistanceKm field, which GetLocationList uses only to sort the
 * nearest stores first.
 */
package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.torlanix.stubserver.Json.fail;
import static com.torlanix.stubserver.Json.number;
import static com.torlanix.stubserver.Json.obj;
import static com.torlanix.stubserver.Json.ok;
import static com.torlanix.stubserver.Json.page;
import static com.torlanix.stubserver.Json.text;
import static com.torlanix.stubserver.StartupHandlers.isShop;

/**
 * The shop's stores: the list (nearest first when the app sends where it is), by city, by area,
 * abroad, one store, the cities with their areas, and the stores for picking up an order.
 */
final class StoresHandlers implements ShopServer.Handlers {

    @Override
    public void register(ShopServer.Routes routes) {
        routes.get("/webapi/LocationV2/GetLocationList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            Double lat = r.decimal("lat");
            Double lon = r.decimal("lon");
            List<JsonObject> list = stores(r, lat, lon);
            if (lat != null && lon != null) {
                list.sort(Json.byNumber("DistanceKm"));
            }
            return ok(listData(r, list, lat != null && lon != null));
        });

        routes.get("/webapi/LocationV2/GetLocationDetail", r -> {
            JsonObject l = Json.byId(r.data.list("stores", "locations"), "Id", r.integer("locationId"));
            if (l == null) {
                return fail("API0003", "no store " + r.str("locationId"));
            }
            return ok(store(r, l, null, null));
        });

        routes.get("/webapi/LocationV2/GetLocationListByCity", r -> {
            int city = r.integer("cityid");
            return paged(r, Json.filter(stores(r, null, null), l -> l.get("CityId").getAsInt() == city));
        });

        routes.get("/webapi/LocationV2/GetLocationListByArea", r -> {
            int area = r.integer("areaId");
            return paged(r, Json.filter(stores(r, null, null), l -> l.get("AreaId").getAsInt() == area));
        });

        routes.get("/webapi/LocationV2/GetOverseaLocationList", r ->
                paged(r, Json.filter(stores(r, null, null), l -> l.get("Domestic").getAsInt() == 0)));

        routes.get("/webapi/LocationV2/GetCityAreaList", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            JsonArray cities = new JsonArray();
            for (JsonObject c : r.data.list("stores", "cities")) {
                JsonArray areas = new JsonArray();
                for (JsonObject a : r.data.list("stores", "areas")) {
                    if (a.get("CityId").getAsInt() == c.get("CityId").getAsInt()) {
                        areas.add(obj("Id", a.get("AreaId").getAsInt(), "Title", text(a, "AreaName")));
                    }
                }
                cities.add(obj("Id", c.get("CityId").getAsInt(), "Title", text(c, "CityName"), "AreaList", areas));
            }
            boolean abroad = !Json.filter(r.data.list("stores", "locations"), l -> l.get("Domestic").getAsInt() == 0).isEmpty();
            return ok(obj("List", cities, "IsOverseaLocationExist", abroad));
        });

        // The stores an order can be picked up at, those whose name or address has searchKey.
        routes.get("/WebAPI/LocationV2/GetLocationListForPickup", r -> {
            if (!isShop(r)) {
                return fail("API0003", "no shop " + r.str("shopId"));
            }
            String key = r.str("searchKey", "").toLowerCase();
            List<JsonObject> found = Json.filter(stores(r, null, null), l -> l.get("IsAvailableLocationPickup").getAsBoolean()
                    && (key.isEmpty() || text(l, "Name").toLowerCase().contains(key) || text(l, "Address").toLowerCase().contains(key)));
            JsonArray list = new JsonArray();
            for (JsonObject l : page(found, r.integer("startIndex", 0), r.integer("maxCount", 50))) {
                JsonObject e = Json.pick(l, "Id", "Name", "CityId", "CityName", "Address", "Tel", "TelPrepend", "NormalTime", "WeekendTime", "OperationTime");
                e.addProperty("Latitude", Double.parseDouble(text(l, "Latitude")));
                e.addProperty("Longitude", Double.parseDouble(text(l, "Longitude")));
                list.add(e);
            }
            return ok(obj("LocationList", list));
        });
    }

    private static JsonObject paged(Request r, List<JsonObject> found) {
        if (!isShop(r)) {
            return fail("API0003", "no shop " + r.str("shopId"));
        }
        JsonObject data = listData(r, page(found, r.integer("startIndex", 0), r.integer("maxCount", 20)), false);
        data.addProperty("LocationCount", found.size());
        return ok(data);
    }

    private static JsonObject listData(Request r, List<JsonObject> list, boolean sorted) {
        JsonArray out = new JsonArray();
        for (JsonObject l : list) {
            JsonObject e = l.deepCopy();
            e.remove("DistanceKm");
            out.add(e);
        }
        return obj("StoreSort", sorted, "List", out, "LocationCount", list.size());
    }

    /** Every store in the app's form, with the distance from (lat, lon) when given. */
    static List<JsonObject> stores(Request r, Double lat, Double lon) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = r.data.list("stores", "locations");
        all.sort(Json.byNumber("Sequence"));
        for (JsonObject l : all) {
            out.add(store(r, l, lat, lon));
        }
        return out;
    }

    static JsonObject store(Request r, JsonObject l, Double lat, Double lon) {
        JsonObject area = Json.byId(r.data.list("stores", "areas"), "AreaId", l.get("AreaId").getAsInt());
        JsonObject city = area == null ? null : Json.byId(r.data.list("stores", "cities"), "CityId", area.get("CityId").getAsInt());
        JsonObject e = Json.pick(l, "Id", "Name", "AreaId", "Address", "Tel", "TelPrepend", "NormalTime", "WeekendTime",
                "Domestic", "Wifi", "Parking", "CreditCard", "Sequence", "Introduction");
        e.addProperty("ShopId", r.data.shopId());
        e.addProperty("CityId", city == null ? 0 : city.get("CityId").getAsInt());
        e.addProperty("CityName", city == null ? "" : text(city, "CityName"));
        e.addProperty("AreaName", area == null ? "" : text(area, "AreaName"));
        e.addProperty("ZipCode", area == null ? 0 : area.get("ZipCode").getAsInt());
        e.addProperty("Latitude", String.valueOf(number(l, "Latitude")));
        e.addProperty("Longitude", String.valueOf(number(l, "Longitude")));
        e.addProperty("OperationTime", text(l, "NormalTime"));
        e.addProperty("Status", "Open");
        e.addProperty("Mobile", "");
        e.addProperty("Uuid", "");
        e.addProperty("Remark", text(l, "Remark"));
        e.addProperty("StartDateTime", "");
        e.addProperty("EndDateTime", "");
        e.addProperty("ImageUrl", BrowseHandlers.url(r, "/images/store" + l.get("Id").getAsInt() + ".png"));
        e.add("GalleryList", new JsonArray());
        e.addProperty("IsAvailableLocationPickup", l.get("Pickup").getAsBoolean());
        if (lat != null && lon != null) {
            double km = distanceKm(lat, lon, number(l, "Latitude"), number(l, "Longitude"));
            e.addProperty("DistanceKm", km);
            // in the unit the app scales by 100000 to metres (hundreds of km); without a location none
            e.addProperty("Distance", String.valueOf(km / 100));
        }
        return e;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
