/*
 * Answers yes-or-no questions about strings and urls with static checks that return false on a
 * null url or value. It offers plain equality and substring tests that ignore case, a test of
 * whether a url's host (with its port, if any) is one of the two hosts ServerHosts reports, and a
 * test of whether a url's path equals a given one. None of the checks keeps state, so they may be
 * called in any order.
 */
package com.torlanix.webutil;

import android.net.Uri;

import com.torlanix.ServerHosts;

import java.util.Locale;

/**
 * Compares urls and their parts without regard to case.
 */
public final class UrlMatcher {

    public static boolean isMatch(String value, String expected) {
        // Also false when expected is null, since equalsIgnoreCase(null) returns false.
        return value != null && value.equalsIgnoreCase(expected);
    }

    public static boolean containsIgnoreCase(String s, String part) {
        // Locale.ROOT keeps the lowercasing independent of the device language; an empty part
        // always matches.
        return s != null && part != null && s.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** A url on one of the shop's own web hosts. */
    public static boolean isInternalUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // With a port (the replacement server's host names one), the port is part of the host.
        String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        return uri.getHost() != null && (host.equalsIgnoreCase(ServerHosts.getWebHost())
                || host.equalsIgnoreCase(ServerHosts.getAppServiceHost()));
    }

    /** The url's path is the given path, ignoring case and a trailing slash. */
    public static boolean matchesPath(String url, String path) {
        if (url == null) {
            return false;
        }
        String urlPath = Uri.parse(url).getPath();
        if (urlPath == null) {
            return false;
        }
        // The length test keeps the root path "/" as it is; "/Cart/" becomes "/Cart" and then
        // matches "/cart".
        if (urlPath.endsWith("/") && urlPath.length() > 1) {
            urlPath = urlPath.substring(0, urlPath.length() - 1);
        }
        return urlPath.equalsIgnoreCase(path);
    }
}
