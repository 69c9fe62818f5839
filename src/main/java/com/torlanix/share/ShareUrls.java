/*
 * Static helper that builds share links from a page type and a numeric id.
 */
package com.torlanix.share;

import com.torlanix.FeatureFlags;
import com.torlanix.ServerHosts;

/**
 * Web links of shared pages: "/ref/23556/<type>/<id>" on the shop's custom domain when it has one,
 * otherwise on the web host (the form the product page builds for a sale page).
 */
public final class ShareUrls {

    private ShareUrls() {
    }

    public static String build(String type, int id) {
        String host = FeatureFlags.hasCustomDomain() && !FeatureFlags.getCustomDomain().isEmpty()
                ? FeatureFlags.getCustomDomain()
                : ServerHosts.getWebHost();
        // For example, type "salepage" with id 5 gives a link on the chosen host ending in
        // "/salepage/5".
        return String.format("http://" + host + "/ref/23556/%s/%d", type, Integer.valueOf(id));
    }
}
