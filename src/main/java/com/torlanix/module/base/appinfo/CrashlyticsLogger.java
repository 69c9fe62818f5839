/*
 * Static helpers that forward app events to Crashlytics. Three of them write breadcrumb log lines.
 * The other two build a new Exception, with a fixed or caller-supplied message, and record it as a
 * non-fatal report.
 */
package com.torlanix.module.base.appinfo;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public final class CrashlyticsLogger {
    
    public static void logWebViewUrl(String url, String packagename) {
        Crashlytics.log("WebView Log , Packagename:" + packagename + ",Url:" + url);
    }
    
    public static void logAddToCart(int packageId, String productId) {
        // The tag is "add_to_cart" and the message joins both ids with an underscore, so 12 and
        // "A7" give "12_A7"; logEvent builds its message the same way from three parts.
        Crashlytics.log(Log.INFO, "add_to_cart",  packageId + "_" + productId);
    }
    
    public static void logEvent(String category, String action, String label) {
        Crashlytics.log(Log.INFO, "event",  category + "_" + action + "_" + label);
    }
    
    public static void logCmsConfigError(String exception) {
        Exception newException = new Exception("CmsConfig error, Exception: " + exception);
        Crashlytics.logException(newException);
    }
    
    public static void logPlayServiceTooOld() {
        Exception newException = new Exception("google play service too old");
        Crashlytics.logException(newException);
    }
}
