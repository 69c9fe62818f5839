/*
 * Turns a home-screen ad spot key into a localized analytics label read from the app's string
 * resources. Each check builds a key from the "MobileHome_" prefix plus an AdSpot constant's name,
 * and compares it with the input. The first match returns its label resource. Anything unmatched,
 * including null, falls through to the default label, because equals on the built key returns
 * false for null.
 */
package com.torlanix.analytics2;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.data.enums.AdSpot;

public final class AnalyticsLabels {
    public static final String getGaLabel(String spot) {
        if (("MobileHome_" + AdSpot.SpBanner.name()).equals(spot)) {
            return TorlaNixApp.getAppResources().getString(R.string.ga_label_sp_banner);
        }

        // The four theme ad variants A to D share one label. Matching is case-sensitive, so a key
        // that differs only in letter case gets the default label.
        if (("MobileHome_" + AdSpot.SpThemeAAd.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpThemeBAd.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpThemeCAd.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpThemeDAd.name()).equals(spot)) {
            return TorlaNixApp.getAppResources().getString(R.string.ga_label_sp_theme_ad);
        }

        if (("MobileHome_" + AdSpot.SpThemeAPd.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpThemeBPd.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpThemeCPd.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpThemeDPd.name()).equals(spot)) {
            return TorlaNixApp.getAppResources().getString(R.string.ga_label_sp_theme_pd);
        }

        // Only hotspot variants A, B, E and F are grouped here. Any other hotspot spot gets the
        // default label.
        if (("MobileHome_" + AdSpot.SpHotSpotAAd.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpHotSpotBAd.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpHotSpotEAd.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpHotSpotFAd.name()).equals(spot)) {
            return TorlaNixApp.getAppResources().getString(R.string.ga_label_sp_hotspot_ad);
        }

        if (("MobileHome_" + AdSpot.SpHotSpotAText.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpHotSpotBText.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpHotSpotEText.name()).equals(spot) ||
                ("MobileHome_" + AdSpot.SpHotSpotFText.name()).equals(spot)) {
            return TorlaNixApp.getAppResources().getString(R.string.ga_label_sp_hotspot_text);
        }

        if (("MobileHome_" + AdSpot.SpBlogOfficial.name()).equals(spot)) {
            return TorlaNixApp.getAppResources().getString(R.string.ga_label_sp_blog_official);
        }

        if (("MobileHome_" + AdSpot.SpRcmdCatOfficial.name()).equals(spot)) {
            return TorlaNixApp.getAppResources().getString(R.string.ga_label_sp_rcmd_cat_official);
        }

        // Fallback for null, unknown or differently cased spot keys.
        return TorlaNixApp.getAppResources().getString(R.string.ga_label_sp_empty);
    }
}
