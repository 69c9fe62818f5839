/*
 * Builds a shop app's package name from its shop id and opens that package's store listing.
 */
package com.torlanix.webutil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * The package of a shop's own app, named by its shop id, and its store page.
 */
public final class AppPackages {

    public static String getPackageName(int shopId) {
        // Shop id 12 gives com.torlanix.shop12.
        return "com.torlanix.shop" + shopId;
    }

    public static void openAppStore(Activity activity, int shopId) {
        String packageName = getPackageName(shopId);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the market scheme, so the store's web page
            // opens in a browser instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
