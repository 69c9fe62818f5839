/*
 * Static checks on link strings, plus a parser for push bundles. isValid accepts only http or
 * https urls that have a host. isInternalUrl and isExternalLink split urls by
 * UrlMatcher.isInternalUrl and answer a null url with the caller's defaultValue. isValidLink and
 * isAdUrl always give the same answer as isExternalLink.
 */
package com.torlanix.webutil;

import android.net.Uri;
import android.os.Bundle;

import com.torlanix.data.model.NotifyMessage;

import java.util.HashMap;

/**
 * Sorts the links the app meets (web view, banners, pushes): the shop's own pages, links that
 * leave the app, and the content of a push message.
 */
public final class AdUrlChecker {

    /** An http(s) url with a host. */
    public static boolean isValid(String url) {
        if (url == null || url.trim().isEmpty()) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
    }

    /** A link for the browser (the web view's links that no screen takes): one outside the shop's hosts. */
    public static boolean isValidLink(String url, boolean defaultValue) {
        return isExternalLink(url, defaultValue);
    }

    /** A link on one of the shop's own hosts; a missing url gives defaultValue. */
    public static boolean isInternalUrl(String url, boolean defaultValue) {
        if (url == null) {
            return defaultValue;
        }
        return UrlMatcher.isInternalUrl(url);
    }

    /** A web link outside the shop's hosts, which opens in the browser. */
    public static boolean isExternalLink(String url, boolean defaultValue) {
        if (url == null) {
            return defaultValue;
        }
        // A url that fails isValid is never external; e.g. a relative path or a mailto link gives
        // false whatever UrlMatcher says.
        return isValid(url) && !UrlMatcher.isInternalUrl(url);
    }

    public static boolean isAdUrl(String url, boolean defaultValue) {
        return isExternalLink(url, defaultValue);
    }

    /** The push message carried in a push's data; every data entry is also kept as its custom data. */
    public static NotifyMessage parseNotifyMessage(Bundle data) {
        NotifyMessage message = new NotifyMessage();
        // Title and Content are read from lowercase keys, the other fields from their own
        // capitalised names, and image_url fills IconUrl; a missing key leaves its field null.
        message.Title = data.getString("title");
        message.Content = data.getString("message");
        message.Type = data.getString("Type");
        message.TargetUrl = data.getString("TargetUrl");
        message.TargetType = data.getString("TargetType");
        message.CustomField1 = data.getString("CustomField1");
        message.CustomField2 = data.getString("CustomField2");
        message.TraceFR = data.getString("TraceFR");
        message.IconUrl = data.getString("image_url");
        try {
            // A TargetId that is missing or not stored as a string falls back to "0", and text
            // that is not a number also ends as 0; e.g. "42" gives 42 and "12a" gives 0.
            message.TargetId = Integer.parseInt(data.getString("TargetId", "0"));
        } catch (NumberFormatException e) {
            message.TargetId = 0;
        }
        HashMap<String, String> cbd = new HashMap<>();
        // Copies every entry as its toString text, including the ones already read above; entries
        // with a null value are left out.
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value != null) {
                cbd.put(key, value.toString());
            }
        }
        message.Cbd = cbd;
        return message;
    }
}
