/*
 * Keeps lists of strings as JSON in the private shared-preferences file
 * "com.torlanix.searchview.searchResult", one list per key. loadList parses the stored JSON with
 * the shared Gson instance in ApiUrls. addItem reads that list, removes any duplicate and appends
 * the new entry so the newest is last, trims the "historyItem" list, and writes the list back
 * synchronously with commit().
 */
package com.torlanix.searchview;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.torlanix.data.ApiUrls;

import java.util.ArrayList;
import java.util.Set;

/**
 * 存歷史記錄，最多15筆
 */
public final class SearchHistoryStore {
    /**
     * Returns an empty mutable list when the key is absent, because Gson returns null when given a
     * null JSON string.
     */
    public static ArrayList<String> loadList(Context context, String key) {
        context.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE).getString(key, null);
        ArrayList list = ApiUrls.gson.fromJson(context.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE).getString(key, null), new TypeToken<ArrayList<String>>() {
        }.getType());
        return list == null?new ArrayList():list;
    }

    public static void addItem(Context context, String item, String key) {
        boolean found = false;
        ArrayList items = new ArrayList();
        // When the key is absent, the list starts as just the new item and needs no size check.
        if(context.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE).contains(key)) {
            items.addAll(loadList(context, key));
            if(items.indexOf(item) != -1) {
                found = true;
            } else {
                found = false;
            }

            // A duplicate is removed before appending, so searching "a" again with [a, b] stored
            // gives [b, a] rather than two copies.
            if(found) {
                items.remove(items.indexOf(item));
            }

            items.add(item);
            // The cap applies only to the "historyItem" key. With 15 entries stored, a new 16th
            // entry drops index 0, the oldest.
            if(key.equals("historyItem")) {
                boolean overLimit;
                if(items.size() > 15) {
                    overLimit = true;
                } else {
                    overLimit = false;
                }

                if(overLimit) {
                    items.remove(0);
                }
            }
        } else {
            items.add(item);
        }

        // The serialized JSON array is a String, so the putString branch below is the one that
        // writes it under key.
        String json = ApiUrls.gson.toJson(items);
        SharedPreferences.Editor editor = context.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE).edit();
        if((Object)json instanceof Boolean) {
            editor.putBoolean(key, ((Boolean)(Object)json).booleanValue());
        } else if((Object)json instanceof Integer) {
            editor.putInt(key, ((Integer)(Object)json).intValue());
        } else if((Object)json instanceof Long) {
            editor.putLong(key, ((Long)(Object)json).longValue());
        } else if((Object)json instanceof Float) {
            editor.putFloat(key, ((Float)(Object)json).floatValue());
        } else if(json instanceof String) {
            editor.putString(key, json);
        } else if((Object)json instanceof Set) {
            editor.putStringSet(key, (Set)(Object)json);
        }

        editor.commit();
    }
}
