/*
 * Keeps global static switches and lookup maps that are read across the app, and derives every
 * server base URL either from a shop host or from the localServer override. The static initializer
 * fills the maps once, when the class is first used. baseUrl consults localServer() on every call,
 * so only URLs built after the override is set are redirected.
 */
package com.torlanix;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shop app's build settings: the switches and tables that the code reads, and the setting that
 * points the app's servers at the replacement server on this machine.
 */
public final class AppConstants {

    private AppConstants() {
    }

    /** Test (QA) hosts in ServerHosts instead of the shop's own. */
    public static boolean enableTestServer = false;

    /** The brand identity header and logo toggle. */
    public static boolean enableCrashReport = false;

    /** Default of the coupon point exchange setting. */
    public static boolean enableProductionMode = true;

    /** Default of the loyalty point setting. */
    public static boolean enableSidebarFeature = true;

    /** WebView contents debugging. */
    public static boolean enableWebDebugging = false;

    /**
     * The shop's tabs, in order: ShopInfoHelper.ShopPage names and their titles.
     */
    public static final Map<String, String> pageTitles = new LinkedHashMap<>();

    /**
     * The features the shop has (a name is on when it is a key) and their values (page ids, urls,
     * keys), read through FeatureFlags.
     */
    public static final Map<String, String> announcementTypeNames = new HashMap<>();

    /** Further features by name. */
    public static final Map<String, Object> featureMap = new HashMap<>();

    static {
        // A LinkedHashMap keeps insertion order, so iteration always yields Home, SalePageList,
        // InfoModule and Location in that order, with the display titles as values.
        pageTitles.put("Home", "Home");
        pageTitles.put("SalePageList", "All products");
        pageTitles.put("InfoModule", "Articles");
        pageTitles.put("Location", "Stores");

        // This is a HashMap, so it gives lookups only and no iteration order. The keys put with an
        // empty value are still present: a containsKey check sees ECoupon through LocationMember,
        // while a value read gets an empty string.
        announcementTypeNames.put("Article", "Articles");
        announcementTypeNames.put("Video", "Videos");
        announcementTypeNames.put("Album", "Albums");
        announcementTypeNames.put("FacebookPage", "torlatea");
        announcementTypeNames.put("ECoupon", "");
        announcementTypeNames.put("MemberModule", "");
        announcementTypeNames.put("RetailStore", "");
        announcementTypeNames.put("LBS", "");
        announcementTypeNames.put("Referee", "");
        announcementTypeNames.put("LocationMember", "");
    }

    /**
     * Host and port of the replacement shop server on this machine (e.g. "127.0.0.1:40123"). Null,
     * the default, keeps the shop's own hosts. Set by the tests and the start command, here or in
     * the system property torlanix.localServer; when set, every host of ServerHosts, ApiUrls and
     * RetrofitFactory is this one.
     */
    public static String localServer;

    /** The replacement server's host and port: localServer, else the system property, else null. */
    public static String localServer() {
        // The field wins over the system property. Both are read fresh on each call, so a change
        // to either takes effect at the next call.
        return localServer != null ? localServer : System.getProperty("torlanix.localServer");
    }

    /**
     * The base URL (no trailing slash) for one of the shop's hosts: "https://" + host, or the
     * replacement server's plain "http://" + its host and port when one is set.
     */
    public static String baseUrl(String host) {
        if (localServer() != null) {
            return "http://" + localServer();
        }
        return "https://" + host;
    }
}
