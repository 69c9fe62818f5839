/*
 * Holds one process-wide object that reads, from a private SharedPreferences file, whether a CMS
 * is present. getInstance() creates an instance lazily, while initialize(Context) replaces it with
 * one bound to the file. initialize must therefore run before hasCms() is called, because
 * preferences is null until then.
 */
package com.torlanix.module.base.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;

public class CmsPreferences {

    @VisibleForTesting
    public Boolean hasCmsCache = null;

    @VisibleForTesting
    public Boolean hasCmsColor = null;

    public SharedPreferences preferences;

    private CmsPreferences() {
    }

    private CmsPreferences(Context context) {
        this.preferences = context.getSharedPreferences("com.torlanix.cms.preference", Context.MODE_PRIVATE);
    }

    private static CmsPreferences instance;

    // Until initialize() is called, the instance has no preferences.
    public static CmsPreferences getInstance() {

        if (instance == null) {
            synchronized (CmsPreferences.class) {
                if (instance == null) {
                    instance = new CmsPreferences();
                }
            }
        }
        return instance;
    }

    public static void initialize(Context context) {
        // Replaces any existing instance without locking, so code still holding the earlier
        // instance keeps that instance's state.
        instance = new CmsPreferences(context);
    }


    public final boolean hasCms() {
        // Reads the flag only on the first call, defaulting to false when the key is absent. Later
        // calls return the cached value even if the stored flag has changed since.
        if (hasCmsCache == null) {
            this.hasCmsCache = this.preferences.getBoolean("com.torlanix.shopapp.cms.hascms", false);
            return hasCmsCache;
        }
        return hasCmsCache;
    }
}
