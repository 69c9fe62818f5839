/*
 * Picks the host name for each backend service. Every getter checks in the same order: a non-null
 * AppConstants.localServer() wins outright; then, when AppConstants.enableTestServer is set, the
 * QA index stored through QaServerPrefs selects a test host; otherwise the production host is
 * returned.
 */
package com.torlanix;

import com.torlanix.prefs.QaServerPrefs;

/**
 * The class for host name
 */
public final class ServerHosts {

    /**
     * Reads the setting afresh on each call, so a changed QA server selection applies from the
     * next host lookup.
     */
    static int getQaIndex() {
        return new QaServerPrefs(TorlaNixApp.getAppContext()).getQaServerSetting();
    }

    public static final String getWebHost() {
        if (AppConstants.localServer() != null) return AppConstants.localServer();
        if (AppConstants.enableTestServer) {
            int qaIndex = ServerHosts.getQaIndex();
            if (qaIndex == 1) {
                return "mobile-mall.qa.example";
            } else if (qaIndex == 2) {
                return "mall2.qa.example";
            } else {
                // Indexes other than 1 and 2 are inserted into the host pattern, so index 3 yields
                // a host containing qa3.
                return "mall.qa" + qaIndex + ".dev.example";
            }
        } else {
            return "mall.example";
        }
    }

    public static final String getAppServiceHost() {
        if (AppConstants.localServer() != null) return AppConstants.localServer();
        if (AppConstants.enableTestServer) {
            int qaIndex = ServerHosts.getQaIndex();
            if (qaIndex == 1) {
                return "qa.appservice.dev.example";
            } else if (qaIndex == 2) {
                return "qa2.appservice.dev.example";
            } else {
                return "appservice.qa" + qaIndex + ".dev.example";
            }
        } else {
            return "appservice.example";
        }
    }

    public static final String getWebApiHost() {
        if (AppConstants.localServer() != null) return AppConstants.localServer();
        if (AppConstants.enableTestServer) {
            int qaIndex = ServerHosts.getQaIndex();
            if (qaIndex == 1) {
                return "mobile-mall.qa.example";
            } else if (qaIndex == 2) {
                return "mall2.qa.example";
            } else {
                return "webapi.qa" + qaIndex + ".dev.example";
            }
        } else {
            return "webapi.example";
        }
    }

    /**
     * For O2O, indexes 1 and 2 share one host, and every other index maps to a single fixed QA
     * host that ignores the index.
     */
    public static final String getO2oHost() {
        if (AppConstants.localServer() != null) return AppConstants.localServer();
        if (AppConstants.enableTestServer) {
            int qaIndex = ServerHosts.getQaIndex();
            if (qaIndex == 1) {
                return "mobile-mall2.qa.example";
            } else if (qaIndex == 2) {
                return "mobile-mall2.qa.example";
            } else {
                return "o2o.qa.dev.example";
            }
        } else {
            return "api2.example";
        }
    }
}
