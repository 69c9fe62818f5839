package com.torlanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The answer envelope that the app's ReturnCode-style models read ({"ReturnCode", "Data",
 * "Message"}: API0001 success, API0002 an error the screen shows with its message, API0003 nothing
 * found, API0009 a system error) and small helpers over the data set's JSON.
 */
public final class Json {

    private Json() {
    }

    public static JsonObject ok(Object data) {
        return envelope("API0001", data, "");
    }

    public static JsonObject fail(String code, String message) {
        return envelope(code, null, message);
    }

    public static JsonObject envelope(String code, Object data, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("ReturnCode", code);
        o.add("Data", of(data));
        o.addProperty("Message", message);
        return o;
    }

    /** A Java value as JSON (JsonElement as is, String/Number/Boolean as primitives, else Gson). */
    public static JsonElement of(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return ShopServer.GSON.toJsonTree(value);
    }

    public static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], of(keysAndValues[i + 1]));
        }
        return o;
    }

    /** A copy of the object with only the named members (those it has). */
    public static JsonObject pick(JsonObject from, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) {
            if (from.has(n)) {
                o.add(n, from.get(n).deepCopy());
            }
        }
        return o;
    }

    public static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    public static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The first object whose member {@code key} equals the number {@code id}, or null. */
    public static JsonObject byId(List<JsonObject> items, String key, long id) {
        for (JsonObject o : items) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == id) {
                return o;
            }
        }
        return null;
    }

    /** Items [start, start + count) of the list; count <= 0 means all from start. */
    public static <T> List<T> page(List<T> items, int start, int count) {
        int from = Math.max(0, Math.min(start, items.size()));
        int to = count <= 0 ? items.size() : Math.min(items.size(), from + count);
        return new ArrayList<>(items.subList(from, to));
    }

    public static Comparator<JsonObject> byNumber(final String key) {
        return Comparator.comparingDouble(o -> o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0);
    }

    public static Comparator<JsonObject> byText(final String key) {
        return Comparator.comparing(o -> o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "");
    }

    public static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static double number(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    /** The server's date form that the app's TorlaNixDateDeserializer reads: "/Date(ms+0800)/". */
    public static String date(long epochMillis) {
        return "/Date(" + epochMillis + "+0800)/";
    }
}
