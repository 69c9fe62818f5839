/*
 * Null-tolerant getters over org.json objects and arrays. Each returns a default, null or 0
 * instead of throwing when the container is null, the key or index is missing, or the value has
 * the wrong type. String reads all go through getJsonStringOrDefault, which can decode HTML and
 * maps empty or "null" text to the caller's default.
 */
package com.jalderio.android.util;

import android.text.Html;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    private static final String logTag = AppUtils.formatTag(JsonUtils.class.getSimpleName());
    /**
     * Copied when the class initialises, so later changes to DebugFlags.enabled are not seen here.
     */
    private static boolean debugLogging = DebugFlags.enabled;

    /**
     * A missing key yields an empty string, and HTML decoding is on.
     */
    public static String getJsonString(JSONObject jsonObject, String name) {
        return getJsonStringOrDefault(jsonObject, name, "", true);
    }

    public static JSONObject getJsonObjectAt(JSONArray jsonArray, int index) {
        if (jsonArray == null) {
            return null;
        }
        JSONObject jsonObject = null;
        // Only the upper bound is checked here; a negative index or a non-object element makes
        // getJSONObject throw JSONException, and null is returned.
        if (index >= jsonArray.length()) {
            return null;
        }
        try {
            jsonObject = jsonArray.getJSONObject(index);
        } catch (JSONException e) {
            e.printStackTrace();
            return jsonObject;
        }
        return jsonObject;
    }

    public static <T> T getJsonValueAt(JSONArray jsonArray, int index) {
        if (jsonArray == null) {
            return null;
        }
        T value = null;
        if (index >= jsonArray.length()) {
            return null;
        }
        try {
            // The cast is unchecked, so a caller expecting the wrong type gets ClassCastException
            // at its own assignment; a JSON null element comes back as JSONObject.NULL, not Java
            // null.
            value = (T) jsonArray.get(index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getJsonInt(JSONObject jsonObject, String name, int defValue) {
        int value = defValue;
        if (jsonObject != null) {
            try {
                // getInt converts numbers and numeric strings, e.g. "12" gives 12 and 3.9 gives 3;
                // a missing key or non-numeric text keeps defValue.
                value = jsonObject.getInt(name);
            } catch (JSONException e) {
                if (debugLogging) {
                    new StringBuilder("getJSONInt(), can't get value by ").append(name);
                }
            }
        } else {
            return defValue;
        }
        return value;
    }

    public static String getJsonString(JSONObject jsonObject, String name, String defValue) {
        return getJsonStringOrDefault(jsonObject, name, defValue, true);
    }

    public static String getJsonStringOrDefault(JSONObject jsonObject, String name, String defValue, boolean convertHTMLCode) {
        if (jsonObject == null) {
            return defValue;
        }
        String text = defValue;
        try {
            String jsonString;
            // getString turns non-string values into text, so a JSON null arrives as "null" and is
            // caught by the check below; empty text is replaced by defValue first.
            if ((jsonString = jsonObject.getString(name)) != null && jsonString.length() > 0) {
                if (convertHTMLCode) {
                    // Html.fromHtml decodes entities and strips tags, e.g. "a &amp; b" becomes "a
                    // & b"; replaceAll then handles literal "<br/>" text that decoding produced,
                    // such as from "&lt;br/&gt;".
                    jsonString = Html.fromHtml(jsonString).toString().replaceAll("<br/>", "\n");
                }
            } else {
                jsonString = defValue;
            }
            // Text equal to "null" in any case falls through and returns text, which still holds
            // defValue.
            if (!"null".equalsIgnoreCase(jsonString)) {
                return jsonString;
            }
        } catch (JSONException e) {
            if (debugLogging) {
                new StringBuilder("getJSONString(), can't get value by ").append(name);
            }
        }
        return text;
    }

    /**
     * Null comes back for a null container, a missing key or a non-object value.
     */
    public static JSONObject getJsonObject(JSONObject jsonObject, String key) {
        JSONObject object = null;
        if (jsonObject != null) {
            try {
                object = jsonObject.getJSONObject(key);
            } catch (JSONException e) {
                if (debugLogging) {
                    new StringBuilder("getJSONObject(), can't get value by ").append(key);
                }
            }
        }
        return object;
    }

    /**
     * Null comes back for a null container, a missing key or a non-array value.
     */
    public static JSONArray getJsonArray(JSONObject jsonObject, String key) {
        JSONArray array = null;
        if (jsonObject != null) {
            try {
                array = jsonObject.getJSONArray(key);
            } catch (JSONException e) {
                if (debugLogging) {
                    new StringBuilder("getJSONArray(), can't get value by ").append(key);
                }
            }
        }
        return array;
    }

    public static int getJsonIntOrZero(JSONObject jsonObject, String key) {
        return getJsonInt(jsonObject, key, 0);
    }
}
