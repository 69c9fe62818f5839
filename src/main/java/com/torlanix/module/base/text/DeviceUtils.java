/*
 * Static checks of the running SDK level and of the system screen size. Several methods are
 * aliases that return the same value as another method.
 */
package com.torlanix.module.base.text;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

/**
 * What the device's Android version and screen support.
 */
public final class DeviceUtils {

    public static boolean isJellyBeanOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * Delegates to isJellyBeanOrAbove, as isAtLeastJellyBean does, so changing that one threshold
     * changes all three.
     */
    public static boolean isJellyBeanOrLater() {
        return isJellyBeanOrAbove();
    }

    public static boolean isAtLeastJellyBean() {
        return isJellyBeanOrAbove();
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isLollipopOrLater() {
        return isLollipopOrAbove();
    }

    /** Notifications show a large icon from Honeycomb on. */
    public static boolean isLargeIconSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** From Lollipop on the small notification icon is drawn as a silhouette. */
    public static boolean isNotificationIconSupported() {
        return isLollipopOrAbove();
    }

    public static boolean isTablet() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        // The size bits rise from SMALL to XLARGE, so both LARGE and XLARGE count as a tablet. The
        // check reads the system Resources, not an app Context.
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
