// Stand-in for Google Analytics' Tracker (see GoogleAnalytics): keeps the fields set on it and
// merges them into each hit it sends; a sent hit is written to the Android log ("GAv4"), not to a
// server.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> fields = new HashMap<>();

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setTitle(String title) {
        set("&dt", title);
    }

    public void setAppName(String appName) {
        set("&an", appName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&ate", enabled ? "1" : "0");
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(fields);
        if (params != null) {
            hit.putAll(params);
        }
        // Google Analytics' tracker also adds fields such as the client ID before queuing.
        Log.v("GAv4", (analytics.isDryRunEnabled() ? "Dry run hit: " : "Hit: ") + hit);
    }
}
