package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The small shop the replacement server answers from: the JSON files in data/ next to this class
 * (test resources of the build), one file per kind of thing. It is read once per server; the app
 * changes nothing here (what it changes lives in {@link ShopState}), a job test may set a SKU's stock.
 */
public final class ShopData {

    /** The data files (data/NAME.json); a handler file that needs a new kind adds its name here. */
    static final String[] FILES = {
            "shop", "categories", "salepages", "cms", "members", "promotions", "stores", "notifications", "lbs", "coupons", "articles",
    };

    private final Map<String, JsonElement> files = new LinkedHashMap<>();

    static ShopData load() throws IOException {
        ShopData data = new ShopData();
        for (String name : FILES) {
            InputStream in = ShopData.class.getResourceAsStream("data/" + name + ".json");
            if (in == null) {
                throw new IOException("missing data file data/" + name + ".json");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                data.files.put(name, JsonParser.parseReader(reader));
            }
        }
        return data;
    }

    /** A whole data file. */
    public JsonElement file(String name) {
        JsonElement e = files.get(name);
        if (e == null) {
            throw new IllegalArgumentException("no data file " + name);
        }
        return e;
    }

    /** A member of a data file that is an object. */
    public JsonElement get(String file, String member) {
        return file(file).getAsJsonObject().get(member);
    }

    public JsonObject object(String file, String member) {
        return get(file, member).getAsJsonObject();
    }

    public List<JsonObject> list(String file, String member) {
        JsonElement e = get(file, member);
        return e == null ? new java.util.ArrayList<JsonObject>() : Json.list((JsonArray) e);
    }

    public JsonObject shop() {
        return object("shop", "shop");
    }

    public int shopId() {
        return shop().get("ShopId").getAsInt();
    }
}
